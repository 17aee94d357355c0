/*
 * Keeps key-value pairs as an immutable map inside a MutableStateFlow, so every observe function
 * is a projection of that flow. Reads pass the stored value through a type check and drop repeats.
 * Writes replace the whole map through update, with null meaning removal, and edit batches several
 * writes into one replacement.
 */
package de.ralmetra.toolbox.storage.kvs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class InMemKeyValueStore(private val map: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())) :
    KeyValueStore {
    fun observeContains(): Flow<Boolean> = map.map { it.isNotEmpty() }.distinctUntilChanged()
    /**
     * Any Number converts, so a stored Double 2.7 reads as 2, and a Long beyond Int range wraps.
     */
    override fun observeInt(key: String) = get(key) {
        when (it) {
            is Number -> it.toInt()
            else -> null
        }
    }
    fun observeLong(key: String) = get(key) {
        when (it) {
            is Number -> it.toLong()
            else -> null
        }
    }
    fun observeDouble(key: String) = get(key) {
        when (it) {
            is Number -> it.toDouble()
            else -> null
        }
    }
    override fun observeBoolean(key: String) = get(key) {
        when (it) {
            is Boolean -> it
            else -> null
        }
    }
    override fun observeString(key: String) = get(key) {
        when (it) {
            is String -> it
            else -> null
        }
    }
    /**
     * The cast checks only that the value is a Set. Its elements go unchecked, so a set of other
     * values passes as Set<String>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeStringSet(key: String) = get(key) { it as? Set<String> }
    override fun observeAny(key: String) = get(key) { it }
    /**
     * Emits true whenever that key is present. Writes never store null, so presence means a
     * non-null value.
     */
    override fun observeFirstUserLogin(): Flow<Boolean?> =
        map.map { "first user login" in it }.distinctUntilChanged()
    suspend fun commit() {
        TODO("not implemented")
    }
    /**
     * block writes into a copy of the map, which replaces the stored one after block returns.
     */
    override suspend fun edit(block: (KeyValueStore.Bulk, Set<String>) -> Unit) {
        // update may rerun the lambda if a concurrent update wins its compare-and-set, so block
        // can run more than once.
        map.update { InMemBulk(it.toMutableMap()).apply { block(this, it.keys) }.values }
    }
    override suspend fun clear() {
        map.update { emptyMap() }
    }

    override suspend fun putBoolean(key: String, value: Boolean?) = put(key, value)
    /**
     * observeString matches only String, so a stored set reads back as null there.
     */
    override suspend fun putStringSet(key: String, value: Set<String>?) = put(key, value)
    override suspend fun putString(key: String, value: String?) = put(key, value)
    suspend fun putInt(key: String, value: Int?) = put(key, value)
    override suspend fun setCartCounter(integer: Int?) = put("CART_COUNTER", integer)
    override suspend fun removeInitialAutoSyncFlag() = put("inital auto sync done", null)

    /**
     * Stops edits to other keys from re-emitting this key's unchanged value.
     */
    private fun <T> get(key: String, transform: (Any?) -> T?): Flow<T?> =
        map.map { transform(it[key]) }.distinctUntilChanged()

    // A null value removes the key.
    private fun put(key: String, value: Any?) {
        // Going through update keeps concurrent puts to different keys from overwriting each
        // other.
        map.update { if (value == null) it - key else it + (key to value) }
    }


    // Like put above, a null value removes the key.
    private class InMemBulk(val values: MutableMap<String, Any?>) : KeyValueStore.Bulk {
        override fun putInt(key: String, value: Int?) = putValue(key, value)
        override fun putDouble(key: String, value: Double?) = putValue(key, value)
        override fun remove(key: String) {
            values -= key
        }
        override fun putString(key: String, value: String?) = putValue(key, value)
        override fun toString(): String = "InMemBulk(values=$values)"

        private fun putValue(key: String, value: Any?) {
            if (value == null) values -= key else values[key] = value
        }

    }
}
