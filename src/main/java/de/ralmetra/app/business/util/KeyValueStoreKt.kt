/*
 * Tells whether an instant stored under a key is older than a given offset.
 */
@file:JvmName("KeyValueStoreKt")

package de.ralmetra.app.business.util

import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlinx.coroutines.flow.first
import kotlin.time.Duration

suspend fun KeyValueStore.isExpired(
    key: String,
    offset: Duration,
    timeProvider: TimeProvider = SystemTimeProvider,
    defaultValue: Boolean = true,
): Boolean {
    // With no stored instant, the result is defaultValue, which is true unless the caller
    // overrides it.
    val instant = instantFlow(key).first() ?: return defaultValue
    val now = timeProvider.now()
    // The comparison is strict, so exactly at stored instant plus offset the key is not yet
    // expired.
    return instant + offset < now
}
