/*
 * Feeds a load outcome into the view model's state: kind 0 treats the value as the push flag,
 * while any other kind treats it as an error.
 */
package de.ralmetra.app.android.ui.settings

import timber.log.Timber

/**
 * Handler for loading new state.
 */
class SettingsLoadHandler(
    private val viewModel: SettingsViewModel,
    private val showDigibon: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                viewModel.stateLiveData.setValue(SettingsViewModel.SettingsViewState(value as Boolean, showDigibon))
            }
            else -> {
                Timber.e(value as Throwable, "Failed to load settings")
                // On failure the flag falls back to false.
                viewModel.stateLiveData.setValue(SettingsViewModel.SettingsViewState(false, showDigibon))
            }
        }
        return Unit
    }
}
