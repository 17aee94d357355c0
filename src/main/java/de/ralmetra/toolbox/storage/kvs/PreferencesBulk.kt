package de.ralmetra.toolbox.storage.kvs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Writes into the given MutablePreferences; a null value removes that key instead of storing null.
 */
private class PreferencesBulk(private val writeTo: MutablePreferences) : KeyValueStore.Bulk {
    override fun putInt(key: String, value: Int?) {
        if (value == null) writeTo.remove(key.int())
        else writeTo[key.int()] = value
    }

    override fun putDouble(key: String, value: Double?) {
        if (value == null) writeTo.remove(key.double())
        else writeTo[key.double()] = value
    }

    override fun remove(key: String) {
        writeTo.remove(key.any())
    }

    override fun putString(key: String, value: String?) {
        if (value == null) writeTo.remove(key.string())
        else writeTo[key.string()] = value
    }

    override fun toString() = "PreferencesBulk(writeTo=$writeTo)"
}
