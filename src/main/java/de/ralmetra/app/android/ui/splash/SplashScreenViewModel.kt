/*
 * Builds and tracks the splash process that decides where the app goes at launch. startProcess
 * cancels any earlier process and resets stored state. It then returns a MutableProcess whose
 * LiveData already holds the first state: onboarding if it was never seen, otherwise Initialized,
 * whose content hands the process to SplashAuthenticationAction. For Appetize devices,
 * skipLoginForAppetizeIfNeeded runs the automatic login and passes its result through a rendezvous
 * channel exposed as events.
 */
package de.ralmetra.app.android.ui.splash

import android.content.SharedPreferences
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.android.ui.shopping.ShoppingListFragment
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder
import de.ralmetra.app.business.util.SkipLoginIfNeededForAppetize
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.tracking.Tracking
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltViewModel
internal class SplashScreenViewModel @Inject constructor(
    private val kvs: KeyValueStore,
    private val sharedPreferences: SharedPreferences,
    private val deviceManager: DeviceManager,
    @JvmField internal val profileManager: ProfileManager,
    @JvmField internal val accountManager: AccountManager,
    internal val tracking: Tracking,
    private val onboardingController: OnboardingController,
    internal val deeplinkHandler: DeeplinkHandler,
    private val searchSettingsHolder: CouponSearchSettingsHolder,
    private val skipLoginIfNeededForAppetize: SkipLoginIfNeededForAppetize,
) : ViewModel() {

    @JvmField internal val disposables = CompositeDisposable()

    /**
     * With no buffer, send suspends until a collector takes the result, so a result sent before
     * the screen collects waits instead of being dropped.
     */
    private val channel = Channel<Result<Unit>>(Channel.RENDEZVOUS)

    /**
     * receiveAsFlow hands each value to only one collector.
     */
    internal val events = channel.receiveAsFlow()

    override fun onCleared() {
        disposables.dispose()
    }

    fun startProcess(previous: Process?, forcedLogout: Boolean, uri: Uri?): MutableProcess {
        (previous as? MutableProcess)?.let { old ->
            if (!old.canceled) {
                old.log("process canceled")
                // Relies on the screen having assigned observer after the earlier start.
                old.liveData.removeObserver(old.observer)
                old.canceled = true
            }
        }
        // Runs before any new state is set and blocks the calling thread until the shopping-list
        // reset and the store edit finish.
        initialize()
        searchSettingsHolder.resetToDefault()
        // False when the preference was never written.
        val loginRequired = sharedPreferences.getBoolean(PREFERENCE_LOGIN_REQUIRED_AFTER_FORCED_UPDATE, false)
        val liveData = MutableLiveData<SplashScreenViewState>()
        val process = MutableProcess(liveData, uri)
        // In this branch forcedLogout and loginRequired have no effect on the state.
        if (!onboardingController.hasSeenOnboarding()) {
            process.log("Onboarding not seen, showing onboarding")
            liveData.value = SplashScreenViewState.ShowOnboarding()
        } else {
            // The flag is true when either forcedLogout or loginRequired is set. Running content
            // starts the authentication step, which moves this process on.
            liveData.value = SplashScreenViewState.Initialized(forcedLogout || loginRequired) {
                SplashAuthenticationAction(this, process).run()
            }
        }
        return process
    }

    private fun initialize() {
        runBlocking {
            ShoppingListFragment.resetState(kvs)
            kvs.edit { _, _ -> }
        }
    }

    internal fun skipLoginForAppetizeIfNeeded() {
        viewModelScope.launch {
            // runCatching turns an exception from the skip-login call into a failed Result, so a
            // failure still reaches the screen as a value.
            val result = runCatching { skipLoginIfNeededForAppetize.skipLoginIfNeeded() }
            channel.send(result)
        }
    }

    @VisibleForTesting
    internal class MutableProcess(
        val liveData: MutableLiveData<SplashScreenViewState>,
        internal val uri: Uri?,
    ) : Process {

        /**
         * Assigned by SplashScreen.startProcess; read when this process is canceled to detach that
         * screen.
         */
        lateinit var observer: SplashScreen
        /**
         * Random for each process, so log lines of an old and a new process can be told apart.
         */
        private val tag = UUID.randomUUID().toString()
        /**
         * Set to true when startProcess replaces this process with a new one.
         */
        var canceled = false

        override fun logError(message: String, throwable: Throwable?) {
            Timber.e(throwable, "Process ($tag): $message")
        }

        override fun log(message: String) {
            Timber.d("Process ($tag): $message")
        }

        override fun isCanceled() = canceled
    }

    /**
     * Narrow view of a process: logging tagged with the process id, plus a check of whether it has
     * been canceled.
     */
    internal interface Process {
        fun logError(message: String, throwable: Throwable?)
        fun log(message: String)
        fun isCanceled(): Boolean
    }

    private companion object {
        /**
         * Read on each startProcess; when true, the Initialized flag is set even without a forced
         * logout.
         */
        private const val PREFERENCE_LOGIN_REQUIRED_AFTER_FORCED_UPDATE =
            "loginRequiredAfterForcedUpdated"
    }
}
