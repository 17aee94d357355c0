/*
 * Wraps one private SharedPreferences file, opened lazily by name, for reading and writing single
 * values by key.
 */
package com.fentavio.peltedor.data.managers.storage

import android.content.Context
import android.content.SharedPreferences

internal open class KeyValueStorage(context: Context, prefsName: String) {

    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getValue(key: String): Any? {
        return preferences.all[key]
    }

    fun putValue(key: String, value: Any?) {
        val edit = preferences.edit()

        // Values of any other type, including null, match no branch, so nothing is written.
        when (value) {
            is String -> edit.putString(key, value)
            is Long -> edit.putLong(key, value)
            is Int -> edit.putInt(key, value)
            is Boolean -> edit.putBoolean(key, value)
            is Float -> edit.putFloat(key, value)
        }

        edit.apply()
    }
}
