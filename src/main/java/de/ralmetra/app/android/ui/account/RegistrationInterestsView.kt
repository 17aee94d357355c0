/*
 * Registration step for the newsletter opt-in. It binds its child views by ID when inflated and
 * renders the opt-in description, whose callback loads the newsletter policy. The load runs the
 * repository call as a Single, shows the hosting RegistrationActivity's loading view, and hands
 * results to a CallbackDispatcher or a RegistrationErrorConsumer. Validation always passes, and
 * the running subscription is kept so that detaching from the window disposes it.
 */
package de.ralmetra.app.android.ui.account

import android.content.Context
import de.ralmetra.app.web.shared.RalmetraWebErrorDto
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.coupon.lottery.CallbackDispatcher
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.newsletter.NewsletterUtils
import de.ralmetra.app.android.ui.shared.ChangedListener
import de.ralmetra.app.android.ui.shared.disposeQuietly
import de.ralmetra.app.android.ui.view.RalmetraSwitch
import de.ralmetra.app.business.repository.NewsletterRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

@AndroidEntryPoint
class RegistrationInterestsView(
    context: Context,
    attrs: AttributeSet?,
) : Hilt_RegistrationInterestsView(context, attrs, 0), ChangedListener {

    @Inject
    lateinit var newsletterRepository: NewsletterRepository

    private lateinit var newsletter: RalmetraSwitch
    private lateinit var newsletterDescription: TextView
    private var loadObserver: ConsumerSingleObserver<Policy>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws with the resource name of the missing ID, so a layout that lacks any of the three
        // views fails during inflation.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val switchView = ViewBindings.findChildViewById<RalmetraSwitch>(this, R.id.switch_person_newsletter_optin)
            ?: missingView(R.id.switch_person_newsletter_optin)
        val descriptionView = ViewBindings.findChildViewById<TextView>(
            this, R.id.text_person_newsletter_description_newsletter
        ) ?: missingView(R.id.text_person_newsletter_description_newsletter)
        val stepButton = ViewBindings.findChildViewById<Button>(this, R.id.button_step)
            ?: missingView(R.id.button_step)
        newsletter = switchView
        newsletterDescription = descriptionView
        // The step button and the switch listener both receive this view and the index 0.
        stepButton.setOnClickListener(RegistrationStepClickListener(this, 0))
        newsletter.setSwitchId(R.id.newsletter_offers)
        newsletter.onCheckChangedListener = RegistrationStepFunction(this, 0)
    }

    /**
     * bind and onChanged both re-render the description, passing loadNewsletterContent as the
     * callback.
     */
    override fun bind() {
        NewsletterUtils.setHtmlDescription(
            context, newsletterDescription, R.string.caption_newsletter_optin, ::loadNewsletterContent
        )
    }

    private fun loadNewsletterContent() {
        (context as RegistrationActivity).run {
            loadingView.setLoading(true)
            val single = rxSingle { newsletterRepository.getPolicy() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { loadingView.setLoading(false) }
            val observer = ConsumerSingleObserver<Policy>(
                CallbackDispatcher(16, this, this@RegistrationInterestsView),
                RegistrationErrorConsumer(this@RegistrationInterestsView, 1)
            )
            // Subscribing starts getPolicy in a coroutine; the stored observer is what
            // onDetachedFromWindow disposes.
            single.subscribe(observer)
            loadObserver = observer
        }
    }

    /**
     * Returns false for any error list, null or empty included.
     */
    override fun validateWith(errors: List<RalmetraWebErrorDto>?): Boolean = false

    override fun onChanged() {
        NewsletterUtils.setHtmlDescription(
            context, newsletterDescription, R.string.caption_newsletter_optin, ::loadNewsletterContent
        )
    }

    /**
     * This step has no input to check, so it always reports itself valid and shows no errors.
     */
    override fun validate(): Boolean = true
    override fun showValidationErrors() {}
    override fun getTrackingContext(): String = "Interessen"

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // disposeQuietly takes a nullable receiver, so this also runs when no load was ever
        // started.
        loadObserver.disposeQuietly()
    }
}
