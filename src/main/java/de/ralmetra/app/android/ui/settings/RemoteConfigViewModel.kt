/*
 * Exposes the repository's remote config as a state flow plus a loading flag, and lets the screen
 * force a refetch.
 */
package de.ralmetra.app.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RemoteConfigViewModel @Inject constructor(
    private val repository: RsmFamilyAndFriendsRepository
) : ViewModel() {
    /**
     * Upstream stays shared for 5000 ms after the last collector leaves, so a rotation does not
     * restart it; getRemoteConfig supplies the value shown before the first emission.
     */
    val config =
        repository.state.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = repository.getRemoteConfig()
        )
    val loading = MutableStateFlow(false)

    // Forces a new fetch of the remote config while showing the loading state.
    fun refresh() {
        viewModelScope.launch {
            loading.value = true
            repository.refreshAndWait(true)
            loading.value = false
        }
    }

}
