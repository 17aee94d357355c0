/*
 * Launch screen that observes its view model's states and routes the user to login, onboarding,
 * what's-new, error screens or the main app. onCreate injects dependencies, records whether the
 * activity was restored and subscribes to the view state. onResume then asks the view model to
 * initialize, passing the forced-logout flag from the launching intent. Once the user is
 * authenticated, any deep link in the intent is offered to the handler on an IO thread, and the
 * app starts only if no link was handled. The shared disposables hold that subscription until
 * onDestroy.
 */
package de.ralmetra.app.android.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.core.ViewModelFactory
import androidx.lifecycle.Observer

import com.adjust.sdk.Adjust

import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.DeepLinkHandler
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.PushManager
import de.ralmetra.app.android.core.createSimpleDialogWithDefaults
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController
import de.ralmetra.app.android.ui.login.LoginActivityOld
import de.ralmetra.app.android.main.ErrorActivity
import de.ralmetra.app.android.main.MainActivity
import de.ralmetra.app.android.splash.SplashScreenViewState.Authenticated
import de.ralmetra.app.android.splash.SplashScreenViewState.Initialized
import de.ralmetra.app.android.splash.SplashScreenViewState.ShowLogin
import de.ralmetra.app.android.splash.SplashScreenViewState.ShowOnboarding
import de.ralmetra.app.android.splash.SplashScreenViewState.ShowWhatsNew
import de.ralmetra.app.android.splash.SplashScreenViewState.StartApp
import de.ralmetra.app.android.splash.SplashScreenViewState.TokenAuthenticationFailure
import de.ralmetra.app.android.splash.SplashScreenViewState.UnknownTokenAuthenticationFailure

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.parceler.Parcels

import timber.log.Timber

class SplashScreen : BaseActivity() {

    /**
     * Set by the injection in onCreate and read only when the Authenticated state arrives.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler
    private lateinit var viewModel: SplashScreenViewModel

    /**
     * True when the activity was recreated from saved state, in which case the intent's deep link
     * is not handed to the handler again.
     */
    private var isRestored = false
    /**
     * Holds the deep-link subscription so that onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    private fun handleViewState(viewState: SplashScreenViewState) {
        when (viewState) {
            is Initialized -> {
                // When login is required, authentication waits for the dialog's click callback;
                // otherwise it runs at once.
                if (viewState.loginRequired) {
                    createSimpleDialogWithDefaults(
                        R.string.token_expired_dialog_content,
                        { _, _ ->
                            viewState.authenticate()
                        })
                } else {
                    viewState.authenticate()
                }
            }
            is TokenAuthenticationFailure ->
                showError(ErrorActivity.Error.TOKEN_AUTHENTICATION_FAILED)
            is UnknownTokenAuthenticationFailure ->
                showError(ErrorActivity.Error.UNKNOWN_TOKEN_AUTHENTICATION)
            is ShowOnboarding -> {
                val splashData = SplashData(intent)
                val onboardingIntent = createIntent(this, "de.ralmetra.app.android.onboarding")
                // Clearing the task makes onboarding the new root, so back does not return here
                // even though this branch never calls finish.
                onboardingIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                onboardingIntent.putExtra(
                    "go to registration",
                    viewState.registeredAccountExists
                )
                // The launching intent is wrapped as SplashData so the next screen gets what the
                // splash received.
                onboardingIntent.putExtra(
                    "splash data",
                    Parcels.wrap(splashData)
                )
                startActivity(onboardingIntent)
            }

            is ShowWhatsNew -> {
                val splashData = SplashData(intent)
                // Unlike onboarding, no task flags are set and this activity is not finished, so
                // it stays beneath the what's-new screen.
                val whatsNewIntent = createIntent(this, "de.ralmetra.app.android.splash.whatsnew")
                whatsNewIntent.putExtra("splash data", Parcels.wrap(splashData))
                startActivity(whatsNewIntent)
            }
            is Authenticated -> {
                val startApp = viewState.startApp
                // A restored activity or an intent without data yields false, which goes straight
                // to startApp; otherwise the handler's result decides. For example, a link that
                // the handler reports as handled finishes this screen without starting the app.
                // Link handling runs on the IO scheduler and the result is delivered on the main
                // thread.
                disposables.add(
                    (if (isRestored) Observable.just(false) else getIntent().data?.let { uri ->
                        deepLinkHandler.handleLink(
                            this, uri.toString()
                        )
                    } ?: Observable.just(false))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { linkHandled -> if (linkHandled) finish() else startApp() },
                            { handleStartAppError(it) }
                        )
                )
            }
            is ShowLogin -> {
                startActivity(
                    LoginActivityOld.createIntentWithSplashData(
                        this,
                        false,
                        viewState.noAccountFound,
                        Parcels.wrap(SplashData(intent))
                    )
                )
                // Finishing lets the login screen replace the splash in the back stack.
                finish()
            }
            is StartApp -> {
                val launchCoupon = viewState.coupon
                // finish only marks the activity to close, so the startActivity calls below still
                // run.
                finish()
                startActivity(MainActivity.createDefaultIntent(this))
                // When the state carries a coupon, the birthday screen opens after the main
                // screen, and so above it, and receives the coupon's id.
                if (launchCoupon != null) {
                    startActivity(
                        createIntent(this, "de.ralmetra.app.android.account.birthday")
                            .also { intent ->
                                intent.putExtra("coupon id", launchCoupon.id)
                            }
                    )
                }
            }
        }
    }

    /**
     * Any failure in link handling or in the start of the app leads here, even when no link was
     * present.
     */
    private fun handleStartAppError(e: Throwable) {
        Timber.e(e, "startApp failed: %s", e.message)
        showError(ErrorActivity.Error.HANDLE_DEEPLINK_FAILED)
    }

    /**
     * Replaces this screen with the error screen for the given error; finishing keeps back
     * navigation from returning here.
     */
    private fun showError(error: ErrorActivity.Error) {
        startActivity(ErrorActivity.createIntentForError(this, error))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushManager.setNotificationsLocked(this, true)

        val isFirebaseEnabled = FirebaseAnalyticsController(this).isEnabled()
        // The Adjust SDK follows the same on or off choice as Firebase analytics.
        if (isFirebaseEnabled) Adjust.enable() else Adjust.disable()

        // Injection happens before the view-state observer is registered, so deepLinkHandler is
        // set before any state can be handled.
        Injector.getAppComponent().injectSplashScreen(this)

        isRestored = savedInstanceState != null

        setContentView(R.layout.splash_screen_activity)

        viewModel = ViewModelProvider(this, ViewModelFactory.instance).get(SplashScreenViewModel::class.java)
        with(viewModel) {
            viewState.observe(this@SplashScreen, Observer { handleViewState(it) })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending deep-link result from calling finish or startApp after
        // destruction.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so initialization runs again each time the screen returns to the
        // foreground.
        val showForcedLogoutDialog = intent.getBooleanExtra(SHOW_FORCED_LOGOUT_DIALOG, false)
        viewModel.initialize(showForcedLogoutDialog)
    }

    companion object Intents {

        const val SHOW_FORCED_LOGOUT_DIALOG = "show forced logout dialog"

        /**
         * Starts the splash screen in a fresh task, clearing whatever task was running.
         */
        fun newIntent(context: Context): Intent = BaseActivity.createIntent(
            context,
            "de.ralmetra.app.android.splash"
        ).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        /**
         * Same intent plus the flag that onResume passes to the view model's initialize.
         */
        fun newForcedLogoutIntent(context: Context) = newIntent(context).apply {
            putExtra(SHOW_FORCED_LOGOUT_DIALOG, true)
        }
    }
}
