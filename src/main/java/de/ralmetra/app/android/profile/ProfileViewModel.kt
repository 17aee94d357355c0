/*
 * Drives the profile screen: loadProfile optionally uploads a store, then reads the user profile
 * and turns it into a ProfileViewState. logout and sendConfirmMail map their account calls onto
 * success or failure states. Every result goes through postState into stateLiveData, and each
 * subscription reaches it on the main thread. The instance listens on the event bus from
 * construction until onCleared, which also disposes pending subscriptions, so birthday upload
 * events rebuild the state as well.
 */
package de.ralmetra.app.android.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.account.AccountManager
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.account.RalmetraWebResult
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.util.AppUtils
import de.ralmetra.app.android.util.EventBusHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProfileViewModel(
    private val profileManager: ProfileManager,
    private val accountManager: AccountManager,
    private val appUtils: AppUtils
) : ViewModel() {

    val stateLiveData = MutableLiveData<ProfileViewState>()
    /**
     * Reflects the last profile emitted by loadProfile. It stays false until a load has emitted
     * and is not updated by onEvent.
     */
    val isRegistered: Boolean
        get() = registered
    private val disposables = CompositeDisposable()
    private var registered = false

    init {
        EventBusHelper.register(this)
    }

    /**
     * True for business or private accounts; anonymous or any other account type yields false.
     */
    private fun hasRegisteredAccount(userProfile: UserProfileEntity): Boolean {
        val userProfileOptional = Optional.of(userProfile)
        return AccountManager.isBusinessAccount(userProfileOptional)
                || AccountManager.isPrivateAccount(userProfileOptional)
    }

    private fun storeRegistered(userProfile: UserProfileEntity) {
        registered = hasRegisteredAccount(userProfile)
    }

    private fun onLogoutError(e: Throwable) {
        postState(ProfileViewState.LogoutFailure)
    }

    private fun onConfirmMailResult(result: RalmetraWebResult) {
        if (result.isSuccessful) {
            postState(ProfileViewState.SendConfirmMailSuccess)
        } else {
            postState(ProfileViewState.SendConfirmMailFailure)
        }
    }

    private fun onConfirmMailError(e: Throwable) {
        Timber.e(e, "Resend confirm mail failed")
        postState(ProfileViewState.SendConfirmMailFailure)
    }

    private fun onProfileLoadError(e: Throwable) {
        Timber.e(e, "Failed to load user profile")
        postState(ProfileViewState.LoadingFailure)
    }

    /**
     * Uses setValue, which LiveData only accepts on the main thread. The Rx callbacks below switch
     * to that thread with observeOn before calling here.
     */
    private fun postState(state: ProfileViewState) {
        stateLiveData.value = state
    }

    private fun onLogoutResult(success: Boolean) {
        if (success) {
            postState(ProfileViewState.Logout)
        } else {
            postState(ProfileViewState.LogoutFailure)
        }
    }

    private fun buildProfileState(userProfileEntity: UserProfileEntity): ProfileViewState {
        return buildState(userProfileEntity, false)
    }

    /**
     * Anonymous is checked first, so such a profile never reaches the registered branch, and a
     * profile that is neither yields LoadingFailure. A business account gives six items starting
     * with the confirm item; a private account gives five.
     */
    private fun buildState(userProfile: UserProfileEntity, fromEvent: Boolean): ProfileViewState {
        return if (AccountManager.isAnonymousOrAbsent(
                Optional.of(userProfile)
            )
        ) {
            val appVersion = appUtils.appVersion
            ProfileViewState.AnonymousProfileLoaded(appVersion)
        } else if (hasRegisteredAccount(userProfile)) {
            val profileItems = mutableListOf<ProfileItem>()
            if (AccountManager.isBusinessAccount(
                    Optional.of(
                        userProfile
                    )
                )
            ) {
                profileItems.add(ProfileConfirmItem())
            }
            profileItems.add(ProfileHeaderItem(userProfile))
            // Only the first billing address is shown. It is null when the list is empty or null.
            profileItems.add(
                ProfileAddressItem(userProfile.getBillingAddresses()?.getOrNull(0))
            )
            profileItems.add(
                ProfileStoreItem(
                    userProfile.getRegularStore(),
                    userProfile.getZipCode()
                )
            )
            profileItems.add(ProfileBabyweltItem(userProfile))
            profileItems.add(ProfileFooterItem())
            ProfileViewState.RegisteredProfileLoaded(profileItems, fromEvent)
        } else {
            Timber.d("Failed to determine account type")
            ProfileViewState.LoadingFailure
        }
    }

    fun loadProfile(storeId: String?) {
        postState(ProfileViewState.Loading)
        // Without a store id nothing is uploaded, and the chain goes straight to reading the
        // profile.
        val reloadLocalProfile = if (storeId == null) {
            Completable.complete()
        } else {
            // a failed store upload must not prevent the profile from loading
            profileManager.uploadStore(storeId)
                .flatMapCompletable {
                    if (!it.isSuccess) {
                        Timber.e("Upload store failed!")
                    }
                    Completable.complete()
                }
                .onErrorResumeNext {
                    Timber.e(it, "Upload store failed!")
                    Completable.complete()
                }
        }
        val fromLocal = profileManager.observeUserProfile()
            .map { it.get() }
        // If getUserProfile fails, the observed profile is used instead. If that also fails, its
        // error is replaced by a plain RuntimeException, which onProfileLoadError logs and turns
        // into LoadingFailure.
        val loadLocalProfile = profileManager.getUserProfile()
            .onErrorResumeNext(fromLocal)
            .onErrorResumeNext(
                Observable.error(
                    RuntimeException()
                )
            )
        // The upload completes before the read starts, and registered is updated before the state
        // is built. All of this work runs on the io scheduler.
        disposables.add(
            reloadLocalProfile.andThen(loadLocalProfile)
                .doOnNext { storeRegistered(it) }
                .map { buildProfileState(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { profileState: ProfileViewState -> postState(profileState) },
                    { profileError: Throwable ->
                        onProfileLoadError(
                            profileError
                        )
                    }
                )
        )
    }

    /**
     * Posts Loading first, then Logout when the emitted login status is true, and LogoutFailure
     * when it is false or the stream errors.
     */
    fun logout() {
        postState(ProfileViewState.Loading)
        disposables.add(
            accountManager.observeLoginStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Boolean -> onLogoutResult(status) },
                    { throwable: Throwable -> onLogoutError(throwable) }
                )
        )
    }

    /**
     * Posts nothing up front; an unsuccessful web result and a thrown error both end in
     * SendConfirmMailFailure.
     */
    fun sendConfirmMail() {
        disposables.add(
            accountManager.resendVerificationMail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: RalmetraWebResult ->
                        onConfirmMailResult(
                            result
                        )
                    },
                    { error: Throwable ->
                        onConfirmMailError(
                            error
                        )
                    }
                )
        )
    }

    /**
     * Disposing first keeps pending callbacks from posting states after the ViewModel is gone.
     * Unregistering ends the event subscription begun in init.
     */
    override fun onCleared() {
        disposables.dispose()
        EventBusHelper.unregister(this)
    }

    /**
     * Rebuilds the state from the event's profile and passes the upload's success flag as
     * fromEvent, so a failed upload still rebuilds the state with fromEvent false.
     */
    @Subscribe
    fun onEvent(event: BirthdayUploadedEvent) {
        postState(buildState(event.userProfile, event.isSuccessful))
    }
}
