/*
 * Decides where the app goes at launch by asking SplashScreenViewModel for a process and reacting
 * to each SplashScreenViewState it posts. A state can run its content callback, show a dialog, or
 * start the login, main, onboarding or error activity. On an Appetize device the process starts
 * only after the view model's automatic login attempt reports back through its events flow;
 * elsewhere it starts from onMaintenanceCheck. Each start cancels the previous process, so only
 * the latest one drives the screen. Deep-link subscriptions are held in disposables and released
 * in onDestroy.
 */
package de.ralmetra.app.android.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.subscribeSingle
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.splash.SplashScreenViewState.AccountValidationFailure
import de.ralmetra.app.android.ui.splash.SplashScreenViewState.Authenticated
import de.ralmetra.app.android.ui.splash.SplashScreenViewState.FetchDeviceTokensFailure
import de.ralmetra.app.android.ui.splash.SplashScreenViewState.Initialized
import de.ralmetra.app.android.ui.splash.SplashScreenViewState.ResolveDeeplink
import de.ralmetra.app.android.ui.splash.SplashScreenViewState.ShowLogin
import de.ralmetra.app.android.ui.splash.SplashScreenViewState.ShowOnboarding
import de.ralmetra.app.android.ui.splash.SplashScreenViewState.StartApp
import de.ralmetra.app.business.util.IsAppetize
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class SplashScreen : Hilt_SplashScreen(), Observer<SplashScreenViewState> {

    private val viewModel: SplashScreenViewModel by viewModels()

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var isAppetize: IsAppetize

    /**
     * Process currently observed by this screen, null until the first start; it is handed back to
     * the view model on the next startProcess so the old one can be canceled.
     */
    var process: SplashScreenViewModel.MutableProcess? = null

    private val disposables = CompositeDisposable()

    /**
     * True when the activity is rebuilt from saved state; ResolveDeeplink then skips opening the
     * link again and goes straight to its next state.
     */
    private var recreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushManager.forcePushRegistration = true
        recreated = savedInstanceState != null
        setContentView(R.layout.fragment_splash_screen)

        if (isAppetize()) {
            // Starts the automatic login. Its one result arrives on viewModel.events below, and
            // that collector starts the process, so on these devices nothing waits for
            // onMaintenanceCheck.
            viewModel.skipLoginForAppetizeIfNeeded()

            // Errors of the collection are ignored
            val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
            lifecycleScope.launch(exceptionHandler) {
                // Every result, success or failure, leads to startProcess; a failure only adds a
                // long Toast with the exception message.
                viewModel.events.collectLatest { result ->
                    if (result.isFailure) {
                        Toast.makeText(this@SplashScreen, "Error logging in automatically ${result.exceptionOrNull()?.message}", Toast.LENGTH_LONG).show()
                    }

                    startProcess()
                }
            }
        }
    }

    override fun onMaintenanceCheck() {
        // On Appetize devices the events collector in onCreate starts the process instead, so it
        // is not started from both paths.
        if (!isAppetize()) {
            startProcess()
        }
    }

    private fun startProcess() {
        // Read from the current intent, which onNewIntent keeps up to date, so a restarted process
        // sees the latest extras and data.
        val forcedLogout = intent.getBooleanExtra("show forced logout dialog", false)
        // Passing the old process lets the view model cancel it and detach this screen from it
        // before the new one is observed.
        val process = viewModel.startProcess(this.process, forcedLogout, intent?.data)
        check(!process.canceled) { "Process already canceled" }
        process.log("process started")
        // Must be set before any later startProcess, because canceling this process removes
        // exactly this observer from its liveData.
        process.observer = this
        // With the activity as lifecycle owner, the state the view model already set is delivered
        // once the activity is started, and observation ends on destroy.
        process.liveData.observe(this, this)
        this.process = process
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes deep-link subscriptions from ResolveDeeplink so their callbacks no longer call
        // onChanged.
        disposables.dispose()
    }

    override fun onChanged(value: SplashScreenViewState) {
        when (value) {
            is Initialized ->
                if (value.isLoggedIn) {
                    Dialogs.showMessageDialog(
                        context = this,
                        positiveListener = { _, _ -> value.content() },
                        cancelable = false,
                        message = { it.getString(R.string.token_expired_dialog_content) }
                    )
                } else {
                    value.content.invoke()
                }
            is AccountValidationFailure -> {
                // Both error states open ErrorActivity with the cause and then close the splash.
                startActivity(ErrorActivity.createIntent(this, ErrorActivity.Error.ACCOUNT_VALIDATION_FAILED, value.throwable))
                finish()
            }
            is FetchDeviceTokensFailure -> {
                startActivity(ErrorActivity.createIntent(this, ErrorActivity.Error.FETCH_DEVICE_TOKENS_FAILED, value.throwable))
                finish()
            }
            is Authenticated -> {
                value.content()
            }
            is ShowLogin -> {
                startActivity(LoginActivity.createIntent(context = this, isNewAccount = value.isNewAccount))
                finish()
            }
            is StartApp -> {
                finish()
                startActivity(MainActivity.createIntent(context = this))
            }
            is ShowOnboarding -> {
                // This branch does not call finish. The deep-link URI of the launching intent is
                // passed along inside SplashData.
                startActivity(
                    Intent(this, OnboardingActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(
                            "go to registration",
                            false,
                        )
                        putExtra(
                            "splash data",
                            SplashData(
                                deepLinkData = intent.data,
                            ),
                        )
                    },
                )
            }
            is ResolveDeeplink -> {
                val deeplink = value.deeplink
                val nextState = value.nextState
                // When recreated, Single.just(false) replaces resolving, so the link is not opened
                // a second time. Success and error both continue with nextState, so a link that
                // fails to resolve still moves the flow on.
                subscribeSingle(
                    single = if (recreated) Single.just(false) else deeplink.resolveAndOpen(
                        context = this,
                        showOptions = true,
                    ),
                    onSuccess = {
                        this.onChanged(nextState)
                    },
                    onError = {
                        this.onChanged(nextState)
                    },
                ).also {
                    // Kept here so onDestroy can dispose a resolution still running.
                    disposables.add(it)
                }
            }
        }
    }

    private fun isAppetize(): Boolean = isAppetize.deviceIsAppetize()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the next startProcess reads the new extras and URI; no
        // process is restarted here.
        setIntent(intent)
    }

    internal object Intents {

        fun createIntent(context: Context): Intent {
            // Opens the splash in a new task through IntentFlag.NEW_TASK.
            return context.createIntent(SplashScreen::class.java, IntentFlag.NEW_TASK)
        }
    }
}
