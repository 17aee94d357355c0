package de.ralmetra.toolbox.kotlinx.coroutines

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private class InMemoryExpiringValue<T> : ExpiringValue<T> {
    /**
     * Serialises get calls, so two producers on one instance never run at once.
     */
    private val mutex = Mutex()
    private var value: T? = null

    // The value is produced and stored while holding the lock
    suspend operator fun get(getValue: suspend () -> T): T = mutex.withLock { getValue().also { value = it } }
}
