/*
 * Callbacks that observeState calls, one per UiState variant.
 */
package de.ralmetra.app.android.ui.shared.controller.lifecycle

interface UiStateObserver<T, E> {
    fun onLoadingChanged(showSilent: Boolean)
    fun onSuccess(data: T)
    fun onError(reason: E?)
}
