package de.ralmetra.app.android.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val profileManager: ProfileManager,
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

    private val disposables = CompositeDisposable()

    /**
     * clear() disposes the tracked subscriptions but leaves the container usable. This runs once,
     * when the ViewModel is destroyed.
     */
    override fun onCleared() {

        disposables.clear()
    }
}
