package de.ralmetra.app.android.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val profileManager: ProfileManager,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository
) : ViewModel() {

    /**
     * Drives the settings screen: whether the account is registered and whether the Digibon entry
     * is shown.
     */
    data class SettingsViewState(
        val isRegisteredAccount: Boolean,
        val showDigibon: Boolean
    )

    val stateLiveData = MutableLiveData<SettingsViewState>()

    val disposables = CompositeDisposable()

    /**
     * Whether the settings show the Digibon entry: the current remote config's feature flag (the
     * activity reads it once per load, as it read the config provider's current value).
     */
    val isDigibonEnabled: Boolean
        get() = runBlocking { familyAndFriendsRepository.state.first().features.isDigibonEnabled }

    /**
     * clear() disposes the tracked subscriptions but leaves the container usable. This runs once,
     * when the ViewModel is destroyed.
     */
    override fun onCleared() {

        disposables.clear()
    }
}
