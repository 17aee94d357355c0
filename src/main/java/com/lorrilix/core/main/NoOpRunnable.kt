/*
 * Shared Runnable that does nothing, for callers that require a callback.
 */
package com.lorrilix.core.main

internal object NoOpRunnable : Runnable {

    override fun run() {}
}
