/*
 * Runs the splash screen's startup sequence and reports each step as a SplashScreenViewState
 * through viewState. initialize publishes Initialized with authenticate as its callback.
 * authenticate collects device identifiers when they are missing and then calls validateSession,
 * which checks the stored token, loads the profile of an existing account and validates the
 * account. onAccountValidated turns the resulting status into onboarding, What's New, login or
 * Authenticated. Authenticated carries startApp, which emits StartApp, possibly with a birthday
 * coupon. All subscriptions share one CompositeDisposable, which is disposed when the ViewModel is
 * cleared.
 */
package de.ralmetra.app.android.splash

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.account.AccountManager
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.account.ValidateAccountStatus
import de.ralmetra.app.android.auth.AuthenticationManager
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.device.DeviceManager
import de.ralmetra.app.android.device.FcmTokenOnSubscribe
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SplashScreenViewModel(
    private val keyValueRepository: KeyValueRepository,
    private val deviceManager: DeviceManager,
    private val authenticationManager: AuthenticationManager,
    private val accountInfo: AccountInfo,
    private val profileManager: ProfileManager,
    private val accountManager: AccountManager,
    private val onboardingController: OnboardingController,
    private val whatsNewController: WhatsNewController,
    private val couponManager: CouponManager
) : ViewModel() {

    /**
     * It is written with setValue, which requires the main thread, so each pipeline below observes
     * on the main thread before writing.
     */
    val viewState = MutableLiveData<SplashScreenViewState>()

    private val disposables = CompositeDisposable()

    /**
     * Guards against re-entry, so a call to validateSession while a validation is still running
     * starts no second pipeline. doOnEvent clears it when that pipeline emits, completes or fails.
     */
    private var authenticating = false

    fun initialize(forceDeeplink: Boolean) {
        keyValueRepository.clearSessionState()

        val loginRequired = keyValueRepository.getBooleanForAccount(KEY_LOGIN_REQUIRED_AFTER_UPDATE, false)

        // Login is requested if either input is true. For example, forceDeeplink false with a
        // stored true still gives loginRequired true, while a flag that was never stored counts as
        // false.
        viewState.value = SplashScreenViewState.Initialized(forceDeeplink || loginRequired, this::authenticate)
    }

    @VisibleForTesting
    fun authenticate() {
        // Resets the login-required flag before any identifier lookup or network work starts.
        keyValueRepository.putBoolean(KEY_LOGIN_REQUIRED_AFTER_UPDATE, false)
        // When identifiers are already present, the lookup is skipped and validation starts at
        // once.
        if (deviceManager.hasDeviceIdentifiers()) {
            validateSession()
        } else {
            // Collect the device identifiers first; errors are ignored and the session is validated on completion
            disposables.add(
                Single.fromCallable { deviceManager.getAdvertisingId(true) }
                    .mergeWith(
                        Single.create(FcmTokenOnSubscribe(deviceManager, true))
                            .timeout(10000, TimeUnit.MILLISECONDS, Schedulers.computation())
                    )
                    .onErrorResumeNext(Flowable.empty())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { }, this::validateSession)
            )
        }
    }

    @VisibleForTesting
    fun validateSession() {
        if (authenticating) return
        else authenticating = true

        // The stored token goes to authenticateClient. A false result ends as an empty Maybe,
        // which triggers onComplete and TokenAuthenticationFailure. Any error raised along the
        // chain triggers UnknownTokenAuthenticationFailure instead.
        disposables.add(
            Single.fromCallable { AuthenticationManager.getStoredToken(authenticationManager) }
                .flatMap { token ->
                    @Suppress("UNCHECKED_CAST")
                    authenticationManager.authenticateClient(token) as SingleSource<Boolean>
                }
                .flatMapMaybe { authSuccessful ->
                    if (authSuccessful) {
                        // Profile emissions are discarded, and only their completion matters.
                        // After it, validateAccount supplies the status that reaches
                        // onAccountValidated.
                        return@flatMapMaybe Completable.fromObservable(
                            Observable
                                .just(accountInfo.hasAccount())
                                .flatMap { hasValidAccount ->
                                    if (hasValidAccount) {
                                        // If the observed profile is absent,
                                        // profileManager.userProfile is used in its place.
                                        profileManager.observeUserProfile()
                                            .flatMap { userProfile ->
                                                if (!userProfile.isPresent) profileManager.userProfile else Observable.just(
                                                    userProfile.get()
                                                )
                                            }
                                    } else {
                                        // Without an account, this completes at once, so
                                        // validateAccount runs directly.
                                        Observable.empty()
                                    }
                                }
                        )
                            .andThen(accountManager.validateAccount()).toMaybe()
                    }
                    Maybe.empty()
                }
                .doOnEvent { _, _ -> authenticating = false }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::onAccountValidated,
                    { viewState.value = SplashScreenViewState.UnknownTokenAuthenticationFailure },
                    { viewState.value = SplashScreenViewState.TokenAuthenticationFailure }
                )
        )
    }

    @VisibleForTesting
    fun onAccountValidated(status: ValidateAccountStatus) {
        // This check comes before the status is inspected. ShowOnboarding records only whether the
        // status was ERROR_REGISTERED_ACCOUNT_EXISTS.
        if (!onboardingController.isFirstAppStart) {
            viewState.value =
                SplashScreenViewState.ShowOnboarding(status == ValidateAccountStatus.ERROR_REGISTERED_ACCOUNT_EXISTS)
            return
        }
        // The when has no else branch, so a status not listed here emits no state.
        when (status) {
            ValidateAccountStatus.SUCCESS ->
                if (!whatsNewController.isWhatsNewSeen) {
                    viewState.value = SplashScreenViewState.ShowWhatsNew
                } else {
                    viewState.value = SplashScreenViewState.Authenticated(this::startApp)
                }

            ValidateAccountStatus.NO_ACCOUNT_FOUND ->
                viewState.value = SplashScreenViewState.ShowLogin(true)

            ValidateAccountStatus.ERROR_REGISTERED_ACCOUNT_EXISTS ->
                viewState.value = SplashScreenViewState.ShowLogin(false)
        }
    }

    @VisibleForTesting
    fun startApp() {
        // Each emission of the observed profile maps to its own StartApp, so a profile that emits
        // twice produces two StartApp states.
        disposables.add(
            profileManager.observeUserProfile()
                .flatMapSingle { userProfile ->
                    var observable: Single<SplashScreenViewState.StartApp> = Single.just(SplashScreenViewState.StartApp())
                    // An absent profile, or a false result from shouldFetchBirthdayCoupon, keeps
                    // StartApp with a null coupon. Otherwise the first fetched coupon becomes
                    // StartApp(coupon), and an empty coupon stream fails through firstOrError.
                    if (userProfile.isPresent && couponManager.shouldFetchBirthdayCoupon(userProfile.get())) {
                        observable = couponManager.fetchBirthdayCoupon().firstOrError().map(SplashScreenViewState::StartApp)
                    }
                    observable
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { app ->
                        deviceManager.resetDevice()
                        // resetDevice runs only on this success path, not when the lookup fails.
                        viewState.value = app
                    },
                    { e ->
                        Timber.e(e, "check Birthday failed: %s", e.message)
                        // A failed profile or coupon lookup still starts the app, only without a
                        // coupon.
                        viewState.value = SplashScreenViewState.StartApp()
                    }
                )
        )
    }

    override fun onCleared() {
        // Stops pending pipelines so that none of them writes viewState after the ViewModel is
        // cleared.
        disposables.dispose()
    }

    companion object {
        /**
         * Key of the flag that initialize reads and authenticate resets.
         */
        private const val KEY_LOGIN_REQUIRED_AFTER_UPDATE = "loginRequiredAfterForcedUpdated"
    }
}
