/*
 * Applies Bulk writes to a MutablePreferences under edit. Each string key becomes a typed
 * Preferences key, and null means removal.
 */
package de.ralmetra.toolbox.storage.kvs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal class PreferencesBulk(private val writeTo: MutablePreferences) : KeyValueStore.Bulk {
    /**
     * Because keys match by name, writing an Int over a key that held a Double replaces that
     * value.
     */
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

/**
 * Builds a fresh key on each call, and equality by name makes repeated calls interchangeable.
 */
private fun String.int() = intPreferencesKey(this)

private fun String.double() = doublePreferencesKey(this)

private fun String.string() = stringPreferencesKey(this)

/**
 * Preferences keys are equal by name alone, so this key removes a value of any type.
 */
private fun String.any(): Preferences.Key<String> = stringPreferencesKey(this)
