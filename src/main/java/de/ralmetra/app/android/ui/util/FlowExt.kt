/*
 * Adds a flow operator that logs a failure as a warning and emits one fallback value in its place.
 */
package de.ralmetra.app.android.ui.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * catch only sees upstream exceptions, and the flow completes after the fallback, so no later
 * upstream values arrive.
 */
fun <T : Any> Flow<T>.recoverWith(fallback: T): Flow<T> {
    return this.catch {
        Timber.w(it, "Error during flow execution. Recovering with given fallback: %s", fallback)
        emit(fallback)
    }
}
