/*
 * Handles the clicks of the privacy policy screen's buttons, with one listener per button and
 * buttonType choosing the action. Agreeing reads the pending policy or legals from the activity's
 * presenter and starts a request on the io scheduler. The outcome is delivered on the main thread
 * to PrivacyPolicyConsumer instances built on the same presenter. The observer is added to the
 * presenter's disposables so it is kept with them. Reading opens a legal document on the
 * presenter's display, scrolling moves the scroll view to the web view, and any other type
 * finishes the activity.
 */
package de.ralmetra.app.android.ui.account

import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.AccountSingleMapper
import de.ralmetra.app.android.business.account.ChainedResultFunction
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.web.account.model.CreateAAccountRequestDto
import de.ralmetra.app.web.account.model.PolicyShrinkContainerDto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleSource
import de.ralmetra.app.web.account.model.AccountDto
import retrofit2.Response
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * buttonType picks the action: 0 agrees, 1 reads, and 2 scrolls down. Any other value (3, the
 * decline button) ends the screen with RESULT_OTHER.
 */
class PrivacyPolicyClickListener(
        private val activity: PrivacyPolicyActivity,
        private val buttonType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (buttonType) {
            BUTTON_AGREE -> {
                val presenter = activity.presenter as PrivacyPolicyPresenter
                val disposables = presenter.disposables
                val policy = presenter.policy
                val legals = presenter.legals
                // A pending policy takes precedence over legals. When both are set, only the
                // policy is accepted, and that is done by creating an account with it. The loading
                // state is switched on only in the two branches that start a request.
                if (policy != null) {
                    (presenter.display as PrivacyPolicyDisplay).setLoading(true)
                    Timber.d("Accepting privacy policy by creating A account")
                    val accountManager = presenter.accountManager
                    val legacyAccountApi = accountManager.legacyAccountApi
                    // The single policy becomes a one-element list of PolicyShrinkContainerDto. A
                    // null id is passed on as a null string and does not fail.
                    val policies = listOf(policy)
                            .map { PolicyShrinkContainerDto(it.id?.toString(), it.type.value, it.version) }
                            .toList()
                    val single = legacyAccountApi.createAAccount(CreateAAccountRequestDto(policies))
                    // The account response is flat-mapped through AccountSingleMapper, and the
                    // result is then mapped once more. The cast only adapts the declared types of
                    // the chained function to what SingleFlatMap expects.
                    @Suppress("UNCHECKED_CAST")
                    val flatMap = SingleFlatMap(
                        single,
                        ChainedResultFunction(AccountSingleMapper(accountManager), 1)
                            as io.reactivex.functions.Function<Response<AccountDto>, SingleSource<Any>>,
                    )
                    // subscribeOn runs the request and both mapping steps on the io scheduler.
                    // observeOn moves the consumers to the main thread, where they can touch the
                    // display.
                    val mapped = SingleMap(flatMap,
                            ChainedResultFunction(com.urbanairship.automation.limits.storage.a_2(18), 2))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    // ConsumerSingleObserver takes the success consumer first and the error
                    // consumer second, so mode 4 handles the result and mode 5 the failure.
                    val observer = ConsumerSingleObserver(PrivacyPolicyConsumer(presenter, 4),
                            PrivacyPolicyConsumer(presenter, 5))
                    mapped.subscribe(observer)
                    disposables.add(observer)
                } else if (legals != null) {
                    (presenter.display as PrivacyPolicyDisplay).setLoading(true)
                    Timber.d("Accepting legals: %s", legals)
                    val single = rxAcceptLegals(presenter.privacyController, legals)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    // The same success and error split as the policy branch, here with modes 2 and
                    // 3.
                    val observer = ConsumerSingleObserver(PrivacyPolicyConsumer(presenter, 2),
                            PrivacyPolicyConsumer(presenter, 3))
                    single.subscribe(observer)
                    disposables.add(observer)
                } else {
                    // No request is made here and loading is never switched on, so only the empty
                    // state changes.
                    Timber.w("Neither policy nor legals is set")
                    (presenter.display as PrivacyPolicyDisplay).showEmptyState()
                }
            }
            // The privacy statement is shown while a policy is pending. Otherwise the legals' own
            // type is shown.
            BUTTON_READ -> {
                val presenter = activity.presenter as PrivacyPolicyPresenter
                if (presenter.policy != null) {
                    (presenter.display as PrivacyPolicyDisplay).openLegalDocument(Legals.Type.PRIVACY_STATEMENT)
                } else {
                    val legals = presenter.legals
                    if (legals != null) {
                        (presenter.display as PrivacyPolicyDisplay).openLegalDocument(legals.type)
                    } else {
                        // Neither set: the same empty state as accepting with neither set.
                        (presenter.display as PrivacyPolicyDisplay).showEmptyState()
                    }
                }
            }
            // The view scrolls so that the web view's top sits one list_item_universal_space below
            // the top of the visible area. For example, a web view at 1200 px with a 16 px
            // dimension scrolls to y = 1184.
            BUTTON_SCROLL_DOWN -> activity.binding.scrollView.smoothScrollTo(0,
                    activity.binding.webView.top - activity.resources.getDimensionPixelSize(R.dimen.list_item_universal_space))
            // Decline: the screen ends with RESULT_OTHER (the splash screen follows when nothing
            // waits for the result).
            else -> activity.finishWithResultOther()
        }
    }

    /**
     * The decline type has no constant here and reaches the else branch.
     */
    private companion object {
        private const val BUTTON_AGREE = 0
        private const val BUTTON_READ = 1
        private const val BUTTON_SCROLL_DOWN = 2
    }
}
