/*
 * Helpers for LiveData holding a nullable UiState: they read the Success payload, transform it in
 * place, and dispatch each change to the matching UiStateObserver callback. Every state other than
 * Success counts as having no data.
 */
@file:JvmName("UiStateKt")

package de.ralmetra.app.android.ui.shared.controller.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

fun <T, E> LiveData<UiState<T, E>?>.getSuccessData(): T? {
    val state: UiState<T, E>? = value
    return (state as? UiState.Success<T, E>)?.data
}

/**
 * Always writes a new value. It writes Success(block(data)) when precheck is absent or returns
 * null, and Error with the precheck result otherwise. It writes Error(null) when the current value
 * is not Success or when precheck or block throws. Example: Loading becomes Error(null).
 */
fun <T, E> MutableLiveData<UiState<T, E>?>.updateSuccessData(
    precheck: ((T) -> E?)? = null,
    block: (T) -> T
) {
    val state: UiState<T, E>? = value
    val data: UiState<T, E>? = if (state is UiState.Success) {
        try {
            val errorOrNull = precheck?.invoke(state.data)
            if (errorOrNull == null) {
                UiState.Success(block(state.data))
            } else {
                Timber.d("Precheck failed, loaded data are in an illegal state")
                UiState.Error(errorOrNull)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error occurred while updating state")
            UiState.Error<T, E>(null)
        }
    } else {
        Timber.d("LiveData state is not Success, it is null or something other than Success")
        UiState.Error(null)
    }
    value = data
}

fun <T, E> LiveData<out UiState<T, E>?>.observeState(
    lifecycleOwner: LifecycleOwner,
    observer: UiStateObserver<T, E>
) {
    observe(lifecycleOwner) { state ->
        when (state) {
            is UiState.Error -> observer.onError(state.reason)
            is UiState.Loading -> observer.onLoadingChanged(state.silent)
            is UiState.Success -> observer.onSuccess(state.data)
            // A null value runs no callback.
            null -> Unit
        }
    }
}
