/*
 * Keeps typed values in a Preferences DataStore reached through the context and exposes reads as
 * flows. Each write switches to the injected dispatcher and runs one DataStore edit or updateData
 * transaction, and a null value removes the key instead of storing it. Typed reads go through
 * observeMapped, which casts the raw value, drops consecutive repeats and deletes an entry whose
 * stored type fails the cast.
 */
package de.ralmetra.toolbox.storage.kvs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

class AndroidKeyValueStore(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) : KeyValueStore {

    override suspend fun clear() {
        withContext(dispatcher) {
            getDataStore().edit {
                it.clear()
            }
        }
    }

    override suspend fun putBoolean(key: String, value: Boolean?) {
        putValue(booleanPreferencesKey(key), value)
    }

    override suspend fun putString(key: String, value: String?) {
        putValue(stringPreferencesKey(key), value)
    }

    override suspend fun putStringSet(key: String, value: Set<String>?) {
        putValue(stringSetPreferencesKey(key), value)
    }

    /**
     * The key name is fixed, so every caller writes the same counter entry.
     */
    override suspend fun setCartCounter(integer: Int?) {
        putValue(intPreferencesKey("CART_COUNTER"), integer)
    }

    override fun observeBoolean(key: String): Flow<Boolean?> =
        observeMapped(booleanPreferencesKey(key)) { it as Boolean }

    override fun observeString(key: String): Flow<String?> =
        observeMapped(stringPreferencesKey(key)) { it as String }

    override fun observeStringSet(key: String): Flow<Set<String>?> =
        observeMapped(stringSetPreferencesKey(key)) {
            @Suppress("UNCHECKED_CAST")
            it as Set<String>
        }

    override fun observeInt(key: String): Flow<Int?> {
        return observeMapped(intPreferencesKey(key)) { it as Int }
    }

    /**
     * No cast is done here, so a stored value of any type is passed through as is.
     */
    override fun observeAny(key: String): Flow<Any?> {
        return observeMapped(longPreferencesKey(key)) { it }
    }

    override suspend fun edit(block: (KeyValueStore.Bulk, Set<String>) -> Unit) {
        withContext(dispatcher) {
            getDataStore().updateData { preferences ->
                // The block gets the names of all keys stored before the edit.
                val keys = preferences.asMap().keys.mapTo(LinkedHashSet()) { it.name }
                // The block edits a mutable copy, so the snapshot passed in is never changed; the
                // copy becomes the new data only when updateData returns it, and if the block
                // throws, nothing is written.
                val mutablePreferences = preferences.toMutablePreferences()
                block(PreferencesBulk(mutablePreferences), keys)
                mutablePreferences
            }
        }
    }

    override suspend fun removeInitialAutoSyncFlag() {
        clearKey(booleanPreferencesKey("inital auto sync done"))
    }

    /**
     * Emits true whenever the key exists, whatever boolean it holds, so this flow never emits
     * null.
     */
    override fun observeFirstUserLogin(): Flow<Boolean?> {
        return getDataStore().data.map {
            it.contains(booleanPreferencesKey("first user login"))
        }
    }

    private fun <T> observeMapped(
        key: Preferences.Key<*>,
        convertValue: (Any) -> T?
    ): Flow<T?> {
        return getDataStore().data.map {
            try {
                // A missing key skips the let and yields null.
                it[key]?.let(convertValue)
            } catch (e: ClassCastException) {
                Timber.w("Tried to get key $key with wrong type. Removing stored value ...")
                // Removing the key makes the data flow emit again; that emission maps to null,
                // which distinctUntilChanged suppresses because null was just emitted.
                clearKey(key)
                null
            }
        }.distinctUntilChanged()
    }

    private suspend fun clearKey(key: Preferences.Key<*>) = withContext(dispatcher) {
        getDataStore().edit {
            it.remove(key)
        }
    }

    /**
     * For example, putString("a", null) deletes "a" rather than storing anything under it.
     */
    private suspend fun <T> putValue(key: Preferences.Key<T>, value: T?) {
        withContext(dispatcher) {
            getDataStore().edit {
                if (value == null) {
                    it.remove(key)
                } else {
                    it[key] = value
                }
            }
        }
    }

    private fun getDataStore() = context.keyValueStore
}
