@file:OptIn(ExperimentalTime::class)

package de.ralmetra.toolbox.storage.kvs

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Typed reads over the store's own observe* members; an Instant is read back from the string
 * putInstant writes, any other type through observeAny.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> KeyValueStore.observe(key: String): Flow<T?> =
    when (T::class) {
        String::class -> observeString(key)
        Boolean::class -> observeBoolean(key)
        Int::class -> observeInt(key)
        Instant::class -> instantFlow(key)
        Set::class -> observeStringSet(key)
        else -> observeAny(key).map { it as T? }
    } as Flow<T?>

/** A missing value reads as defaultValue. */
inline fun <reified T : Any> KeyValueStore.observe(key: String, defaultValue: T): Flow<T> =
    observe<T>(key)
        .map { it ?: defaultValue }
        .distinctUntilChanged()

/** Writes value under the store member for its type; null removes the key. */
@Suppress("UNCHECKED_CAST")
suspend fun KeyValueStore.put(key: String, value: Any?) {
    when (value) {
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        is Instant -> putInstant(key, value)
        is Set<*> -> putStringSet(key, value as Set<String>)
        else -> edit { bulk, _ -> bulk[key] = value }
    }
}

/** Runs block once inside a single edit transaction (see KeyValueStore.edit). */
suspend fun KeyValueStore.write(block: (KeyValueStore.Bulk, Set<String>) -> Unit) = edit(block)

/** bulk[key] = value: writes Int, Double, String or Instant values; null removes the key. */
operator fun KeyValueStore.Bulk.set(key: String, value: Any?) {
    when (value) {
        null -> remove(key)
        is Int -> putInt(key, value)
        is Double -> putDouble(key, value)
        is String -> putString(key, value)
        is Instant -> putInstant(key, value)
        else -> throw IllegalArgumentException("Unsupported type ${value::class} for key $key")
    }
}
