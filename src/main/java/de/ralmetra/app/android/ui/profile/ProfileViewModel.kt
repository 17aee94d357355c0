/*
 * Keeps the profile screen's state in viewState. Two coroutines, started when the view model is
 * built, follow the repository. logout runs an Rx chain that syncs and reloads the profile, then
 * publishes the result. Every UserProfile shown passes through toViewState, which picks the
 * anonymous, registered or failure state. Rx subscriptions stay in disposables until onCleared,
 * while the coroutines end with viewModelScope.
 */
package de.ralmetra.app.android.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.business.repository.watchAddressChange
import de.ralmetra.toolbox.datetime.SystemTimeProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Optional

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    val accountManager: AccountManager,
    private val userProfileRepository: UserProfileRepository,
) : ViewModel() {
    /**
     * Used only to build the header item inside toViewState.
     */
    private val timeProvider: SystemTimeProvider = SystemTimeProvider
    /**
     * Becomes true on the first profile emitted by logout's chain and is never reset in this
     * class.
     */
    internal var hasStarted: Boolean = false
    val disposables = CompositeDisposable()
    internal val viewState: MutableLiveData<ProfileViewState> = MutableLiveData()

    init {
        // Each address change calls logout with a null id, so only the sync and reload run and
        // uploadStore is skipped.
        viewModelScope.launch {
            userProfileRepository
                .watchAddressChange()
                .collect { logout(null) }
        }

        viewModelScope.launch {
            userProfileRepository
                .userProfile
                .collect { userProfile ->
                    if (userProfile != null) {
                        // Setting value needs the main thread, which viewModelScope uses by
                        // default.
                        viewState.value = userProfile.toViewState()
                    }
                }
        }
    }

    /**
     * Returns a LiveData that emits view state for the profile screen.
     *
     * @return a LiveData with view state for the profile screen.
     */
    fun getViewState(): LiveData<ProfileViewState> {
        return viewState
    }

    fun logout(salesforceId: String?) {
        // Loading is posted at once, before any of the asynchronous work below starts.
        viewState.value = ProfileViewState.Loading
        // Without an id there is nothing to load before the profile refresh.
        val preparation: Completable = if (salesforceId == null) {
            Completable.complete()
        } else {
            // The upload's result and errors are both dropped, so a failed upload still lets the
            // sync and reload go ahead.
            profileManager.uploadStore(salesforceId)
                .flatMapCompletable { Completable.complete() }
                .onErrorResumeNext { Completable.complete() }
        }
        // The sync's items are ignored and only its completion starts profile observation. Any
        // error in the sync, the observation or get on an empty Optional becomes a
        // RuntimeException, which the subscriber below turns into LoadingFailure.
        val profileUpdates: Observable<UserProfile> = profileManager.syncOnTrigger(Trigger.Undefined).ignoreElements()
            .andThen(profileManager.observeUserProfile().map { it.get() })
            .onErrorResumeNext(Observable.error<UserProfile>(RuntimeException()))
        disposables.add(
            preparation.andThen(profileUpdates)
                .doOnNext { hasStarted = true }
                .map { it.toViewState() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state -> viewState.value = state },
                    { viewState.value = ProfileViewState.LoadingFailure },
                )
        )
    }


    internal fun UserProfile.toViewState(): ProfileViewState {
        // This check comes first, so a profile needing completion is anonymous even if it is also
        // a business account.
        if (AccountManager.needsProfileCompletion(Optional.of(this))) {
            return ProfileViewState.AnonymousProfileLoaded
        }
        if (AccountManager.isBusinessAccount(Optional.of(this)) || AccountManager.isProfileValid(
                Optional.of(
                    this
                )
            )
        ) {
            // For example, a valid business profile yields six items starting with
            // ProfileConfirmItem, while a valid non-business profile yields five starting with the
            // header.
            val profileItems = ArrayList<ProfileItem>()
            if (AccountManager.isBusinessAccount(Optional.of(this))) {
                profileItems.add(ProfileConfirmItem())
            }
            profileItems.add(ProfileHeaderItem.fromUserProfile(this, timeProvider))

            // getOrNull passes null when the profile has no billing address.
            profileItems.add(ProfileAddressItem.fromAddress(this.billingAddresses.getOrNull(0)))
            profileItems.add(ProfileStoreItem.fromStore(this.store, this.zipCode))
            profileItems.add(ProfileBabyweltItem(this))
            profileItems.add(ProfileFooterItem())
            return ProfileViewState.RegisteredProfileLoaded(profileItems)
        }
        // This is reached when the profile needs no completion but is neither a business account
        // nor valid.
        Timber.d("Failed to determine account type")
        return ProfileViewState.LoadingFailure
    }

    override fun onCleared() {
        // clear disposes every subscription but leaves the container usable for later additions.
        disposables.clear()
    }
}
