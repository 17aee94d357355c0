package de.melvafen.melvafen_android_sdk.base.repositories

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import de.melvafen.melvafen_android_sdk.base.models.encryption.EncryptedDataSet

/**
 * Generic base class for shared preferences repositories
 *
 * @param repositoryKey Name of [SharedPreferences] directory
 */
internal open class Repository(
    private val repositoryKey: String
) {
    /**
     * Retrieve property from [SharedPreferences] by given key
     *
     * @param key Key used for persistence
     *
     * @param context Android context necessary for preference access
     *
     * @return Saved encrypted property or null on failure
     */
    internal open fun getEncryptedProperty(key: String, context: Context): EncryptedDataSet? {
        // Each subclass passes its own repositoryKey, so it has its own preferences file and equal
        // key names in different repositories do not collide. MODE_PRIVATE keeps the file to this
        // app.
        val sharedPreferences = context.getSharedPreferences(repositoryKey, Context.MODE_PRIVATE)
        // The ciphertext is stored under key and the IV under "${key}_iv", both as Base64. If
        // either entry is missing the result is null. Malformed Base64 makes Base64.decode throw
        // IllegalArgumentException instead of returning null.
        return sharedPreferences.getString(key, null)?.let { encryptedProperty ->
            sharedPreferences.getString("${key}_iv", null)?.let { iv ->
                val encryptedBytes = Base64.decode(encryptedProperty, Base64.DEFAULT)
                // The DEFAULT flag must match the encodeToString flag in setEncryptedProperty.
                // Changing only one side breaks reading entries that are already stored.
                val ivBytes = Base64.decode(iv, Base64.DEFAULT)
                // The labeled return leaves the function with the data set. When the inner let
                // yields null, the function falls through and returns null.
                return@getEncryptedProperty EncryptedDataSet(data = encryptedBytes, ivBytes = ivBytes)
            }
        }
    }

    /**
     * Retrieve property from [SharedPreferences] by given key
     *
     * @param key Key used for persistence
     *
     * @param context Android context necessary for preference access
     *
     * @return Saved value or 0 if not present
     */
    internal open fun getIntegerProperty(key: String, context: Context): Int =
        context.getSharedPreferences(repositoryKey, Context.MODE_PRIVATE).getInt(key, 0)

    /**
     * Opens shared preferences editor
     *
     * @param context Android context necessary for preference access
     *
     * @return Editor instance for shared preferences
     */
    internal open fun getSharedPrefEditor(context: Context): SharedPreferences.Editor =
        context.getSharedPreferences(repositoryKey, Context.MODE_PRIVATE)
            .edit()

    /**
     * Retrieve property from [SharedPreferences] by given key
     *
     * @param key Key used for persistence
     *
     * @param context Android context necessary for preference access
     *
     * @return Saved value or null on failure
     */
    internal open fun getStringProperty(key: String, context: Context): String? =
        context.getSharedPreferences(repositoryKey, Context.MODE_PRIVATE)
            .getString(key, null)

    /**
     * Persists given encrypted data set for a given alias
     *
     * @param key Key used for persistence
     * @param encryptedData the encrypted data set
     * @param context Android context necessary for preference access
     */
    internal open fun setEncryptedProperty(key: String, encryptedData: EncryptedDataSet, context: Context) =
        context.getSharedPreferences(repositoryKey, Context.MODE_PRIVATE)
            .edit()
            .putString(key, Base64.encodeToString(encryptedData.data, Base64.DEFAULT))
            .putString("${key}_iv", Base64.encodeToString(encryptedData.ivBytes, Base64.DEFAULT))
            .apply()

    /**
     * Persists given string value alias
     *
     * @param key Key used for persistence
     * @param data Value to be persisted
     * @param context Android context necessary for preference access
     */
    internal open fun setStringProperty(key: String, data: String, context: Context) =
        context.getSharedPreferences(
            repositoryKey,
            Context.MODE_PRIVATE
        )
        .edit()
        .putString(key, data)
        .apply()
}
