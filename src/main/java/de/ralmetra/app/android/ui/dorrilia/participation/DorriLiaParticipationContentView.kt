/*
 * Shows the participation screen's body: the toolbar images, the coupon title, the terms checkbox,
 * the accept text with its two links and the participate button. onFinishInflate first finds every
 * required child view and stores it in a field, then wires the listeners. Only after that can
 * bindData fill the views from the presenter's data. A button click goes to whichever
 * participateClickListener the fragment has set at that moment. The checkbox and
 * setParticipationButtonEnabled both write the button's enabled state, so whichever runs last
 * decides it.
 */
package de.ralmetra.app.android.ui.dorrilia.participation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaFlowBinding
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.findFragmentManager
import de.ralmetra.app.android.ui.shared.applyLinkTransformation
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.toolbox.android.text.HtmlCompat
import javax.inject.Inject

@AndroidEntryPoint
open class DorriLiaParticipationContentView(
    context: Context,
    attrs: AttributeSet?,
) : Hilt_DorriLiaParticipationContentView(context, attrs) {
    /**
     * These lateinit fields are set only in onFinishInflate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scrollView: NestedScrollView
    lateinit var container: View
    lateinit var couponTitle: TextView
    /**
     * Null until the fragment calls setOnParticipateClickedListener; a click before that does
     * nothing.
     */
    var participateClickListener: View.OnClickListener? = null
    lateinit var participationButton: Button
    lateinit var participationText: TextView
    lateinit var contentLayout: LinearLayout
    lateinit var couponCount: TextView
    lateinit var toolbar: MaterialToolbar
    lateinit var couponImageView: ImageView
    lateinit var imageBrand: ImageView
    lateinit var placeholderTop: FrameLayout
    /**
     * Built when the view is constructed, with a reference to this view, but registered only in
     * setupScrollPositionListener.
     */
    val preDrawListener =
        ContentViewPreDrawListener(this)

    /**
     * Filled through the Hilt-generated base class; bindData depends on it.
     */
    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each lookup throws if its id is absent, so a layout missing any of these views fails
        // here at inflation rather than on first use.
        val checkBox: CheckBox = findRequiredView(R.id.accept_checkbox)
        // The app bar is not stored; this call only requires that it exists.
        findRequiredView<AppBarLayout>(R.id.appbar)
        // Only couponCount is kept from the included flow layout's binding.
        val flowBinding = DorriliaFlowBinding.bind(findRequiredView(R.id.dorrilia_flow))
        val containerView: View = findRequiredView(R.id.dorrilia_participation_container)
        val scrollContainer: NestedScrollView = findRequiredView(R.id.legal_notes_scroll_view)
        val titleView: TextView = findRequiredView(R.id.legal_notes_text)
        val button: Button = findRequiredView(R.id.participate_button)
        val acceptTextView: TextView = findRequiredView(R.id.participation_accept_text)
        val layout: LinearLayout = findRequiredView(R.id.participation_footer)
        val toolbarView: MaterialToolbar = findRequiredView(R.id.toolbar)
        val imageView: ImageView = findRequiredView(R.id.toolbar_background_image)
        val brandImageView: ImageView = findRequiredView(R.id.toolbar_lottery_image)
        val topLayout: FrameLayout = findRequiredView(R.id.toolbar_lottery_image_container)

        placeholderTop = topLayout
        imageBrand = brandImageView
        couponImageView = imageView
        toolbar = toolbarView
        couponCount = flowBinding.couponCount
        contentLayout = layout
        participationText = acceptTextView
        participationButton = button
        couponTitle = titleView
        scrollView = scrollContainer
        container = containerView

        // Runs after the fields are assigned because these setup calls read participationButton,
        // contentLayout and couponTitle.
        setupTicketIconWhenTermsWereAccepted(checkBox)
        setupScrollPositionListener()
        setupClickListeners()
        couponTitle.applyLinkTransformation()
    }

    // Throws like a generated view binding when a required child view is missing.
    private fun <T : View> findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    private fun setupScrollPositionListener() {
        // A pre-draw listener runs before every draw pass of the tree, not just once.
        contentLayout.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    private fun setupClickListeners() {
        participationButton.setOnClickListener {
            // Reads the field at click time, so a listener set after inflation still receives the
            // click.
            participateClickListener?.onClick(it)
        }
    }

    private fun setupTicketIconWhenTermsWereAccepted(checkBox: CheckBox) {
        // Checking enables the button and unchecking disables it; until the box first changes, the
        // layout or setParticipationButtonEnabled decides the state.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            participationButton.isEnabled = isChecked
        }
    }

    /**
     * bindData calls this on every bind, which resets the text and attaches a fresh pair of link
     * actions.
     */
    private fun setupAcceptText(data: DorriLiaParticipationPresenter.DorriLiaParticipationData) {
        participationText.setText(R.string.dorrilia_acceptOdds)
        // The two links open the terms and the privacy policy; only the button participates.
        participationText.applyLinkActions(
            TextLinkAction(
                CouponResultMapper(12),
                null,
            ) {
                showPolicy(data.termsPolicy)
            },
            TextLinkAction(
                CouponResultMapper(13),
                null,
            ) {
                showPolicy(data.privacyPolicy)
            },
        )
    }

    // Without a fragment manager no dialog can be shown, so the general error is shown instead.
    private fun showPolicy(policy: Policy?) {
        // The policy is passed on as given, including null, to the dialog.
        val fragmentManager = findFragmentManager()
        if (fragmentManager != null) {
            LegalNoteFragment.newInstance(policy).show(fragmentManager, LegalNoteFragment.TAG)
        } else {
            ErrorHandler.showGeneralError(context)
        }
    }

    /**
     * The coupon image is requested at the screen's pixel width with 0 passed as the height,
     * showing the fallback drawable while loading and on failure. The brand image is loaded from
     * data.couponCode.
     */
    fun bindData(data: DorriLiaParticipationPresenter.DorriLiaParticipationData) {
        imageLoader.builderForUrlSized(
            data.couponId,
            context.resources.displayMetrics.widthPixels,
            0,
        ).apply {
            errorRes = R.drawable.alt_image_detail
            placeholderRes = R.drawable.alt_image_detail
            into(couponImageView)
        }
        imageLoader.builderForUrl(
            data.couponCode,
        ).into(imageBrand)

        // A null title leaves whatever text the view already had.
        data.couponTitle?.let { couponTitle.text = HtmlCompat.fromHtml(it) }

        setupAcceptText(data)

        // entryCount is formatted into the ticket count string resource.
        couponCount.text = context.getString(R.string.dorrilia_ticketCountFormatted, data.entryCount)
    }

    fun setOnParticipateClickedListener(listener: View.OnClickListener?) {
        participateClickListener = listener
    }

    /**
     * Overrides any state the checkbox set earlier.
     */
    fun setParticipationButtonEnabled(enabled: Boolean) {
        participationButton.isEnabled = enabled
    }
}
