/*
 * Supplies Dispatchers.IO as a () -> CoroutineDispatcher factory, so callers get the dispatcher
 * through invoke().
 */
package de.melvafen.melvafen_android_sdk.base.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object DispatcherInitializer : () -> CoroutineDispatcher {
    override fun invoke(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
