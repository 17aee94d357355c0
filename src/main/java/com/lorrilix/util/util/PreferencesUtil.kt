/*
 * Wraps the app's default SharedPreferences so callers can read and write values either by
 * string-resource id or by raw key. Each resource-id method first turns the id into the key string
 * through context.resources, then calls the matching SharedPreferences getter or editor method.
 * Writes and removals use a fresh editor and apply(). The WithFallbackResId variants take their
 * default value, or the value to store, from a bool, integer or string resource.
 */
package com.lorrilix.util.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.BoolRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

open class PreferencesUtil(val context: Context) {

    /**
     * Set once at construction from the context's default preferences file, so every method on one
     * instance shares the same store.
     */
    private val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        @JvmStatic
        fun of(context: Context) = PreferencesUtil(context)
    }

    /**
     * The key is the text of the string resource, so two ids whose strings are equal address the
     * same entry.
     */
    fun getString(@StringRes resId: Int, defValue: String?): String? = mPreferences.getString(context.resources.getString(resId), defValue)
    fun getInt(@StringRes resId: Int, defValue: Int?): Int = mPreferences.getInt(context.resources.getString(resId), defValue!!)
    fun getLong(@StringRes resId: Int, defValue: Long): Long = mPreferences.getLong(context.resources.getString(resId), defValue)
    fun getFloat(@StringRes resId: Int, defValue: Float): Float = mPreferences.getFloat(context.resources.getString(resId), defValue)
    fun getBool(@StringRes resId: Int, defValue: Boolean): Boolean = mPreferences.getBoolean(context.resources.getString(resId), defValue)

    /**
     * Here defValue is the value stored, not a default; apply() changes the in-memory value at
     * once and returns before the write reaches disk.
     */
    fun putString(@StringRes resId: Int, defValue: String) = mPreferences.edit().putString(context.resources.getString(resId), defValue).apply()
    fun putInt(@StringRes resId: Int, defValue: Int?) = mPreferences.edit().putInt(context.resources.getString(resId), defValue!!).apply()
    fun putLong(@StringRes resId: Int, defValue: Long) = mPreferences.edit().putLong(context.resources.getString(resId), defValue).apply()
    fun putFloat(@StringRes resId: Int, defValue: Float) = mPreferences.edit().putFloat(context.resources.getString(resId), defValue).apply()
    fun putBool(@StringRes resId: Int, defValue: Boolean) = mPreferences.edit().putBoolean(context.resources.getString(resId), defValue).apply()

    /**
     * Raw-key overloads for callers that already hold the key string; they reach the same store as
     * the resource-id methods.
     */
    fun getLong(key: String, defValue: Long): Long = mPreferences.getLong(key, defValue)
    fun getFloat(key: String, defValue: Float): Float = mPreferences.getFloat(key, defValue)
    fun getBool(key: String, defValue: Boolean): Boolean = mPreferences.getBoolean(key, defValue)

    fun putLong(key: String, defValue: Long) = mPreferences.edit().putLong(key, defValue).apply()
    fun putFloat(key: String, defValue: Float) = mPreferences.edit().putFloat(key, defValue).apply()
    fun putBool(key: String, defValue: Boolean) = mPreferences.edit().putBoolean(key, defValue).apply()

    /**
     * A stored preference wins when present; otherwise the resource value is returned, e.g. no
     * saved entry and a fallback bool of true gives true.
     */
    fun getBoolWithFallbackResId(@StringRes resId: Int, @BoolRes fallbackResId: Int): Boolean = getBool(resId, context.resources.getBoolean(fallbackResId))
    fun getIntWithFallbackResId(@StringRes resId: Int, @IntegerRes fallbackResId: Int): Int = getInt(resId, context.resources.getInteger(fallbackResId))
    /**
     * Integer resources are read as Int and widened with toLong, so the fallback always lies
     * within the Int range.
     */
    fun getLongWithFallbackResId(@StringRes resId: Int, @IntegerRes fallbackResId: Int): Long = getLong(resId, context.resources.getInteger(fallbackResId).toLong())
    fun getStringWithFallbackResId(@StringRes resId: Int, @StringRes fallbackResId: Int): String? = getString(resId, context.resources.getString(fallbackResId))
    /**
     * Overwrites any stored value with the resource value, resetting the setting to its resource
     * default.
     */
    fun putBoolWithFallbackResId(@StringRes resId: Int, @BoolRes fallbackResId: Int) = putBool(resId, context.resources.getBoolean(fallbackResId))
    fun putIntWithFallbackResId(@StringRes resId: Int, @IntegerRes fallbackResId: Int) = putInt(resId, context.resources.getInteger(fallbackResId))
    fun putLongWithFallbackResId(@StringRes resId: Int, @IntegerRes fallbackResId: Int) = putLong(resId, context.resources.getInteger(fallbackResId).toLong())
    fun putStringWithFallbackResId(@StringRes resId: Int, @StringRes fallbackResId: Int) = putString(resId, context.resources.getString(fallbackResId))

    fun remove(@StringRes resId: Int) = mPreferences.edit().remove(context.resources.getString(resId)).apply()
    fun contains(@StringRes resId: Int): Boolean = mPreferences.contains(context.resources.getString(resId))
}
