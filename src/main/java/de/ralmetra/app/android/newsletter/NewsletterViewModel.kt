/*
 * Drives newsletter subscription state. loadState fetches the interests, newsletter, policy and
 * Babywelt status, keeps a baseline copy of the loaded interests and publishes the result through
 * viewState. saveSubscriptions compares the current subscriptions and the flag set by
 * setBabyworldSelected against what was loaded, sends only the parts that changed, and reports the
 * outcome with a popup chosen by computePopup. loadState must reach LOADED before
 * saveSubscriptions, because the lateinit fields it reads are set only there. Rx work runs on the
 * io scheduler, results are observed on the main thread, and onCleared disposes everything.
 */
package de.ralmetra.app.android.newsletter

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.ralmetra.app.android.account.NewsletterManager
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.account.RegistrationManager
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.core.TimeProvider
import de.ralmetra.app.android.business.dao.model.Policy
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.model.LegalsRepository
import de.ralmetra.app.android.newsletter.NewsletterViewModel.NewsletterStatusViewState.Popup
import de.ralmetra.app.android.webservices.model.newsletter.Newsletter
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterests
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus.SubscriptionStatus
import de.ralmetra.app.android.webservices.model.newsletter.SaveBabyweltNewsletterSubscriptionsRequest
import de.ralmetra.app.android.webservices.model.newsletter.SaveNewsletterSubscriptionsRequest
import de.ralmetra.app.android.webservices.typeadapters.RalmetraUTCDateAdapter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

class NewsletterViewModel(private val newsletterManager: NewsletterManager,
                          private val timeProvider: TimeProvider,
                          private val profileManager: ProfileManager,
                          private val legalsRepository: LegalsRepository) : ViewModel() {

    /**
     * Output channel for the UI; each step writes a fresh NewsletterStatusViewState here, and the
     * subscription callbacks set it after observeOn(mainThread).
     */
    val viewState = MutableLiveData<NewsletterStatusViewState>()

    private val disposables = CompositeDisposable()

    /**
     * Babywelt choice to be saved; false until setBabyworldSelected is called, and
     * saveSubscriptions compares it with wasBabyworldSubscribed.
     */
    private var babyworldSelected: Boolean = false

    /**
     * True when the loaded Babywelt status was PENDING or SUBSCRIBED; set in loadState.
     */
    private var wasBabyworldSubscribed: Boolean = false
    lateinit var subscriptions: NewsletterInterests
        private set
    /**
     * Baseline taken at load; saveSubscriptions sends the interests request only when
     * subscriptions no longer equals it.
     */
    lateinit var initialSubscriptions: NewsletterInterests
        private set
    lateinit var newsletter: Newsletter
        private set
    /**
     * Newsletter status from the load, later used by computePopup after a save.
     */
    private var subscriptionStatus: SubscriptionStatus = SubscriptionStatus.UNKNOWN

    var bwSubscriptionStatus: SubscriptionStatus = SubscriptionStatus.UNKNOWN
    private set

    /**
     * Pairs the two zipped results so both reach the next flatMapSingle as one value.
     */
    private class NewslettersPayload(val bwStatus: SubscriptionStatus, val newsletters: NewsletterInterestsStatusModel)

    /**
     * Example: loaded interests {beauty} with SUBSCRIBED and now nothing selected gives
     * UNSUBSCRIBED; the same change while PENDING gives NO, and unchanged interests always give
     * NO.
     */
    @VisibleForTesting
    fun computePopup(initialSubscriptions: NewsletterInterests,
                              subscriptions: NewsletterInterests,
                              subscriptionStatus: SubscriptionStatus): Popup {
        var popup = Popup.NO
        if (initialSubscriptions != subscriptions) {
            if (!subscriptions.hasSelectedItems() && subscriptionStatus == SubscriptionStatus.SUBSCRIBED) {
                popup = Popup.UNSUBSCRIBED // popup "confirmation unsubscription" if the user unselects all interests and was subscribed before
            } else if (subscriptions.hasSelectedItems() && subscriptionStatus != SubscriptionStatus.SUBSCRIBED) {
                popup = Popup.PENDING // popup "pending" if the user selects interests and was unsubscribed before
            }
        }
        return popup
    }

    /**
     * Immutable snapshot for the UI; only LOADED fills interests, policy and the two statuses, and
     * only the save result carries a popup.
     */
    class NewsletterStatusViewState(
            val status: Status,
            val interests: NewsletterInterests? = null,
            val policy: Policy? = null,
            val popup: Popup = Popup.NO,
            val subscriptionStatus: SubscriptionStatus = SubscriptionStatus.UNKNOWN,
            val bwSubscriptionStatus: SubscriptionStatus = SubscriptionStatus.UNKNOWN
    ) {
        enum class Status {LOADING, LOADED, LOADING_FAILURE, SUBSCRIPTIONS_SAVED, SUBSCRIPTIONS_SAVING_FAILURE}

        enum class Popup {NO, UNSUBSCRIBED, PENDING}

        companion object {

            fun loading(): NewsletterStatusViewState {
                return NewsletterStatusViewState(Status.LOADING)
            }

            fun loadingFailure(): NewsletterStatusViewState {
                return NewsletterStatusViewState(Status.LOADING_FAILURE)
            }

            fun subscriptionsSaved(popup: Popup): NewsletterStatusViewState {
                return NewsletterStatusViewState(Status.SUBSCRIPTIONS_SAVED, null, null,
                        popup)
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    @Suppress("RedundantLambdaArrow")
    fun loadState() {
        // Shows LOADING right away, before any source emits.
        viewState.value = NewsletterStatusViewState.loading()

        // Emits a Babywelt status per profile emission; it is fetched from the server only when
        // the profile's Babywelt subscription is ACTIVE at the current date, otherwise UNKNOWN is
        // used without a request.
        val newsletterStatus = profileManager
                .observeUserProfile()
                .flatMapSingle { profile -> Single.just(ProfileManager.BabyworldSubscription.forProfile(profile, timeProvider.currentDate) === ProfileManager.BabyworldSubscription.ACTIVE) }
                .flatMapSingle { bwActive: Boolean ->
                    if (bwActive) {
                        newsletterManager.babyweltStatus
                    } else {
                        Single.just(SubscriptionStatus.UNKNOWN)
                    }
                }

        val newsletterInterestsStatus = newsletterManager
                .interestsStatus
                .toObservable()

        // zip pairs items one to one and the interests source emits a single item, so at most one
        // payload goes on even if the profile emits again.
        disposables.add(Observable.zip(newsletterStatus, newsletterInterestsStatus, BiFunction { bwStatus: SubscriptionStatus, interestsStatus: NewsletterInterestsStatusModel ->
            NewslettersPayload(bwStatus, interestsStatus)
        })
                .flatMapSingle { newslettersPayload ->
                    val bwStatus = newslettersPayload.bwStatus
                    val newsletters = newslettersPayload.newsletters
                    // Without interests the state becomes LOADING_FAILURE, and the newsletter is
                    // never fetched.
                    if (newsletters.newsletterInterests.isPresent) {
                        newsletterManager
                                .fetchNewsletter()
                                .doOnNext { optionalNewsletter ->
                                    if (optionalNewsletter.isPresent) {
                                        // Stored as a side effect so saveSubscriptions can read
                                        // campaignId and policyArray later; left unset when no
                                        // newsletter arrives.
                                        newsletter = optionalNewsletter.get()
                                    }
                                }
                                .flatMap({ optionalNewsletter ->
                                    if (optionalNewsletter.isPresent) {
                                        // The policy lookup needs the loaded newsletter; the
                                        // absent branch emits an empty Optional so the chain still
                                        // reaches the policy check and yields LOADING_FAILURE.
                                        newsletterManager.getNewsletterPolicy(optionalNewsletter)
                                    } else {
                                        Timber.d("No newsletter loaded")
                                        ObservableJust(Optional.empty<Policy>())
                                    }
                                }, false, Int.MAX_VALUE)
                                .firstOrError()
                                .flatMap { policy ->
                                    if (policy.isPresent) {
                                        // Only a present policy commits the load results to the
                                        // fields that saveSubscriptions and computePopup read.
                                        subscriptions = newsletters.newsletterInterests.get()
                                        subscriptionStatus = newsletters.subscriptionStatus
                                        // A new object with the four flags copied, not the same
                                        // reference, since subscriptions is the very instance
                                        // passed in the LOADED state; later changes to it leave
                                        // this baseline intact.
                                        initialSubscriptions = NewsletterInterests()
                                        initialSubscriptions.isBeauty = subscriptions.isBeauty
                                        initialSubscriptions.isPhoto = subscriptions.isPhoto
                                        initialSubscriptions.isFamily = subscriptions.isFamily
                                        initialSubscriptions.isOffers = subscriptions.isOffers
                                        bwSubscriptionStatus = bwStatus
                                        // PENDING counts as subscribed, so deselecting Babywelt
                                        // afterwards is saved as a deletion.
                                        wasBabyworldSubscribed = bwStatus == SubscriptionStatus.PENDING || bwStatus == SubscriptionStatus.SUBSCRIBED
                                        SingleJust(NewsletterStatusViewState(
                                                NewsletterStatusViewState.Status.LOADED, newsletters.newsletterInterests.get(),
                                                policy.get(), subscriptionStatus = newsletters.subscriptionStatus,
                                                bwSubscriptionStatus = bwStatus
                                        ))
                                    } else {
                                        // Reached when the first emitted policy is empty; if no
                                        // policy emits at all, firstOrError fails and the error
                                        // handler sets LOADING_FAILURE instead.
                                        SingleJust(NewsletterStatusViewState.loadingFailure())
                                    }
                                }
                    } else {
                        SingleJust(NewsletterStatusViewState.loadingFailure())
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newsletterStatusViewState ->
                    viewState.value = newsletterStatusViewState
                }, { throwable ->
                    Timber.e(throwable, "Load newsletter status failed")
                    // Any upstream error, including a failed status, newsletter or policy call,
                    // ends in LOADING_FAILURE.
                    viewState.value = NewsletterStatusViewState.loadingFailure()
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    fun saveSubscriptions() {
        // Requires a finished load: initialSubscriptions and subscriptions are set only on a
        // LOADED result, and reading them earlier throws UninitializedPropertyAccessException.
        if (initialSubscriptions != subscriptions || wasBabyworldSubscribed != babyworldSelected) {
            // Interests are sent only when they differ from the baseline; otherwise this step is
            // an empty Completable that completes at once.
            val saveUserInterests = if (initialSubscriptions != subscriptions) {
                val dateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // The timestamp is pinned to UTC and Locale.US so its digits and time do not
                // depend on device settings.
                dateFormat.timeZone = RalmetraUTCDateAdapter.utcTimeZone
                val campaignId = newsletter.campaignId
                val policyIds = newsletter.policyArray
                val time = dateFormat.format(timeProvider.currentDate)
                val ipAddress = "0.0.0.0" // placeholder address
                val interestsRequest = SaveNewsletterSubscriptionsRequest(
                        listOf(subscriptions),
                        campaignId,
                        policyIds,
                        time,
                        ipAddress)
                newsletterManager.saveNewsletterSubscriptions(interestsRequest)
            } else {
                CompletableEmpty.INSTANCE
            }
            // Babywelt is changed only when the choice differs from the loaded state: turning it
            // on gathers the legal ids of the BABYWELT legal texts into one add request, turning
            // it off deletes.
            val saveBabyweltSubscriptions = if (wasBabyworldSubscribed != babyworldSelected) {
                if (babyworldSelected) {
                    // CompletableFromSingle drops the add result and keeps only success or
                    // failure.
                    CompletableFromSingle(legalsRepository.getLegalTexts(Legals.Context.BABYWELT)
                            .toObservable()
                            .flatMapIterable { legals -> legals }
                            .map { legal -> legal.legalId }
                            .toList()
                            .flatMap { ids ->
                                Single.just(SaveBabyweltNewsletterSubscriptionsRequest(
                                        ids,
                                        Legals.Context.BABYWELT.value,
                                        RegistrationManager.IP_ADDRESS))
                            }
                            .flatMap { newsletterManager.addBabyweltSubscriptions(it) })
                } else {
                    newsletterManager.deleteBabyweltSubscriptions()
                }
            } else {
                CompletableEmpty.INSTANCE
            }
            // LOADING shows while the requests run.
            viewState.value = NewsletterStatusViewState.loading()
            // andThen starts the Babywelt step only after the interests save completes; if the
            // first fails, the second is never subscribed and the saving-failure state is shown.
            disposables.add(saveUserInterests
                    .andThen(saveBabyweltSubscriptions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The popup uses the load-time status and baseline, which are not updated
                        // after saving.
                        viewState.value = NewsletterStatusViewState.subscriptionsSaved(computePopup(initialSubscriptions, subscriptions, subscriptionStatus))
                    }, { throwable ->
                        Timber.e(throwable, "Saving subscriptions failed")
                        viewState.value = NewsletterStatusViewState(NewsletterStatusViewState.Status.SUBSCRIPTIONS_SAVING_FAILURE)
                    }))
        } else {
            // Nothing changed, so saving is reported at once without a request; computePopup
            // returns NO here because the interests equal the baseline.
            viewState.value = NewsletterStatusViewState.subscriptionsSaved(computePopup(initialSubscriptions, subscriptions, subscriptionStatus))
        }
    }

    fun setBabyworldSelected(babyworldSelected: Boolean) {
        this.babyworldSelected = babyworldSelected
    }
}
