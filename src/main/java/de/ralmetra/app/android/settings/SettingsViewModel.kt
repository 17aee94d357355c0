/*
 * Exposes one enabled flag for the settings screen through viewState. loadSettings reads the ad-me
 * flag on an IO thread for each profile emission and posts the result on the main thread. Any
 * error publishes a disabled state instead. All subscriptions share one CompositeDisposable that
 * is cleared on reload and disposed with the ViewModel.
 */
package de.ralmetra.app.android.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.model.AdMeController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SettingsViewModel(
    private val profileManager: ProfileManager,
    private val adMeController: AdMeController
) : ViewModel() {

    val viewState = MutableLiveData<SettingsViewState>()

    private val disposables = CompositeDisposable()

    private fun onLoadError(error: Throwable) {
        Timber.e(error, "Failed to load settings")
        // An error ends the stream, so the disabled state stays until loadSettings is called
        // again.
        viewState.value = SettingsViewState(
            isEnabled = false
        )
    }

    private fun onSettingsLoaded(enabled: Boolean) {
        viewState.value = SettingsViewState(
            isEnabled = enabled
        )
    }

    /**
     * Each call replaces the previous subscription. The state updates on every profile emission
     * until the ViewModel is cleared.
     */
    fun loadSettings() {
        // clear rather than dispose, so the container keeps accepting the new subscription added
        // below.
        disposables.clear()
        disposables.add(profileManager.observeUserProfile()
            .map { adMeController.isAdMeEnabled() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSettingsLoaded, ::onLoadError)
        )
    }

    override fun onCleared() {
        // After dispose, any later add is disposed immediately, so loadSettings does nothing once
        // the ViewModel is cleared.
        disposables.dispose()
    }

    class SettingsViewState(val isEnabled: Boolean) {
        companion object
    }

}
