/*
 * Provides a Preferences DataStore per Context, stored under the name key_value_store, which falls
 * back to empty preferences when its file is corrupt.
 */
package de.ralmetra.toolbox.storage.kvs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

private val keyValueStoreDelegate = preferencesDataStore(
    name = "key_value_store",
    corruptionHandler = ReplaceFileCorruptionHandler {
        // Corrupt data is discarded, and every stored key is lost.
        emptyPreferences()
    }
)

val Context.keyValueStore: DataStore<Preferences> by keyValueStoreDelegate
