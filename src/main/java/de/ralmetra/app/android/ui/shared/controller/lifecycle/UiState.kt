/*
 * Sealed UI state: data, an error with optional reason, or loading.
 */
package de.ralmetra.app.android.ui.shared.controller.lifecycle

sealed interface UiState<T, E> {
    data class Success<T, E>(val data: T) : UiState<T, E>
    data class Error<T, E>(val reason: E?) : UiState<T, E>
    data class Loading<T, E>(val silent: Boolean) : UiState<T, E>
}
