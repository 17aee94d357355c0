package de.ralmetra.toolbox.storage.kvs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Holds the whole map in one state flow; each write swaps in a new map that observers receive.
 */
internal class InMemKeyValueStore(private val map: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())) :
    KeyValueStore {
    /**
     * Emits only when the store switches between empty and non-empty.
     */
    override fun observeContains(): Flow<Boolean> = map.map { it.isNotEmpty() }.distinctUntilChanged()
    /**
     * Any Number is converted, so a stored 3.9 reads as 3 and a Long may truncate.
     */
    override fun observeInt(key: String) = get(key) {
        when (it) {
            is Number -> it.toInt()
            else -> null
        }
    }
    override fun observeLong(key: String) = get(key) {
        when (it) {
            is Number -> it.toLong()
            else -> null
        }
    }
    override fun observeDouble(key: String) = get(key) {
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
    override fun observeValue(key: String) = get(key) {
        when (it) {
            is String -> it
            else -> null
        }
    }
    override suspend fun commit() {
        TODO("not implemented")
    }
    override suspend fun edit(block: suspend KeyValueStore.Bulk.() -> Unit) {
        TODO("not implemented")
    }
    override suspend fun clear() {
        // Every observed key then emits null.
        map.update { emptyMap() }
    }

    override suspend fun putBoolean(key: String, value: Boolean?) = put(key, value)
    /**
     * observeValue matches only String, so a stored set reads back as null.
     */
    override suspend fun putStringSet(key: String, value: Set<String>?) = put(key, value)
    override suspend fun putString(key: String, value: String?) = put(key, value)
    override suspend fun putInt(key: String, value: Int?) = put(key, value)

    /**
     * A missing key and a value of the wrong type both emit null; unchanged results are not
     * repeated.
     */
    private fun <T> get(key: String, transform: (Any?) -> T?): Flow<T?> =
        map.map { transform(it[key]) }.distinctUntilChanged()

    // A null value removes the key.
    private fun put(key: String, value: Any?) {
        map.update { if (value == null) it - key else it + (key to value) }
    }


    private class InMemBulk : KeyValueStore.Bulk {
        override fun putInt(key: String, value: Int?) = TODO("not implemented")
        override fun putDouble(key: String, value: Double?) = TODO("not implemented")
        override fun remove(key: String) = TODO("not implemented")
        override fun putString(key: String, value: String?) = TODO("not implemented")
        override fun toString(): String = TODO("not implemented")

    }
}
