/*
 * Loads the user profile's children together with the Babywelt newsletter state, turns them into
 * list rows and sends them to ChildrenDisplay. resume starts a load, and pause clears the
 * disposables, which drops results that are still pending. Each load shows progress, and both its
 * success path and its error path hide it again. Toggling the newsletter calls loadChildren with
 * the subscribe or unsubscribe call in place of the state read, so the list is rebuilt from the
 * subscription those calls return. createEditState turns one child into the state for the edit
 * screen.
 */
package de.ralmetra.app.android.ui.babywelt.children

import javax.inject.Inject
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.models.newsletter.NewsletterSubscription
import de.ralmetra.app.android.ui.babywelt.ChildDisplayModel
import de.ralmetra.app.android.ui.babywelt.ChildInstanceState
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.subscribeSingle
import de.ralmetra.app.business.repository.LegalsRepository
import de.ralmetra.app.business.repository.NewsletterRepository
import de.ralmetra.toolbox.datetime.TimeProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import kotlin.time.Instant

import kotlinx.coroutines.rx2.rxSingle
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.until

class ChildrenPresenter @Inject constructor(
    private val legalsRepository: LegalsRepository,
    private val newsletterRepository: NewsletterRepository,
    private val profileManager: ProfileManager
) : Presenter<ChildrenDisplay>() {

    private val disposables = CompositeDisposable()

    override fun pause() {
        disposables.clear()
    }

    override fun resume() {
        loadChildren()
    }

    /**
     * zipWith waits for both the sorted children and the subscription. If either one fails,
     * onError runs and no rows are shown. The disposable is kept so that pause can cancel the
     * load.
     */
    fun loadChildren(
        subscriptionSingle: Single<NewsletterSubscription> =
            rxSingle { newsletterRepository.getBabyweltState().subscription }
    ) {
        display.setProgressVisible(true)
        val single = profileManager
            .getUserProfileAsync()
            .map { profile: UserProfile? ->
                // latest birth date first, then by first name; without a stored profile the load
                // fails and onError handles it
                requireNotNull(profile).children.sortedWith(
                    compareByDescending<Child> { it.birthDate }
                        .thenBy { it.firstName }
                )
            }
            .zipWith(subscriptionSingle, ::buildItems)
        val disposable = subscribeSingle(
            single,
            ::onItemsReceived,
            ::onError
        )
        disposables.add(disposable)
    }

    /** The newsletter box's terms link: the baby club's first legal text, shown as a policy. */
    fun onTermsLinkClick() {
        // Progress is hidden on both paths. An empty list of legal texts hides progress without
        // showing anything.
        display.setProgressVisible(true)
        disposables.add(
            subscribeSingle(
                legalsRepository.getLegalTextsForContext(Legals.Context.BABYWELT),
                { legalsList ->
                    display.setProgressVisible(false)
                    legalsList.firstOrNull()?.let { legals ->
                        display.showPolicy(
                            Policy(null, null, legals.description, legals.headline, legals.legalId, legals.type, -1)
                        )
                    }
                },
                { display.setProgressVisible(false) }
            )
        )
    }

    /**
     * Either branch runs its repository call as the subscription source of a fresh load, so the
     * newsletter box shows whatever state that call returns.
     */
    fun onSwitchStateChanged(isOn: Boolean) {
        if (isOn) {
            val single = rxSingle { newsletterRepository.subscribeToBabywelt() }
            loadChildren(single)
        } else {
            loadChildren(rxSingle { newsletterRepository.unsubscribeFromBabywelt() })
        }
    }

    private fun buildItems(
        children: List<Child>,
        newsletterSubscription: NewsletterSubscription
    ): MutableList<ChildrenListItem> {
        val items = children
            .map { model ->
                ChildrenListItem.Child().apply { child = model }
            }
            .toMutableList<ChildrenListItem>()

        // With no children the list stays empty, with no shortcut and no newsletter box. With two
        // children it holds four rows: child, child, shortcut, newsletter box.
        if (items.isNotEmpty()) {
            items += ChildrenListItem.BabyweltShortcut()
            items += ChildrenListItem.NewsletterBox().apply { subscription = newsletterSubscription }
        }
        return items
    }

    private fun onItemsReceived(items: List<ChildrenListItem>) {
        // The rows are shown first and progress is hidden after.
        display.showChildren(items)
        display.setProgressVisible(false)
    }

    private fun onError(throwable: Throwable) {
        display.setProgressVisible(false)
        display.showError()
    }

    companion object {
        /**
         * A null birth date keeps NOT_SELECTED. Otherwise until counts whole days in the
         * provider's zone. A birth instant 20 hours ahead gives 0, which means ALREADY_HERE. One
         * 30 hours ahead gives 1, which means EXPECTED.
         */
        fun createEditState(child: Child, timeProvider: TimeProvider): EditChildInstanceState {
            var expectation = ChildDisplayModel.Expectation.NOT_SELECTED
            val birthDate = child.birthDate
            if (birthDate != null) {
                val birthInstant = Instant.fromEpochMilliseconds(birthDate.time)
                // a birth date that is not in the future means the child is already born
                expectation = if (timeProvider.now().until(birthInstant, DateTimeUnit.DAY, timeProvider.timeZone) <= 0L) {
                    ChildDisplayModel.Expectation.ALREADY_HERE
                } else {
                    ChildDisplayModel.Expectation.EXPECTED
                }
            }
            val displayModelState = ChildInstanceState(
                expectation,
                birthDate,
                child.gender,
                child.firstName,
                child.editStatus == Child.EditStatus.EDITABLE
            )
            // The child's id goes with the display state, so the edit screen's result can be tied
            // to this child.
            return EditChildInstanceState(child.id, displayModelState)
        }
    }
}
