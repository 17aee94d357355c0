/*
 * Wraps SharedPreferences so that most keys get the current account's suffix "_:<accountId>",
 * letting several accounts' values share one file; keys written with isAccountKey false, or while
 * AccountInfo has no id, use the bare key. Reads build the final key through key(), and writes go
 * through the nested Editor, which adds the same suffix and works for only one apply. Doubles are
 * stored as their raw long bits and objects as Gson JSON strings. The cleanup methods remove
 * either session entries or every entry suffixed with the current account id.
 */
package de.ralmetra.app.android.core

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.internal.Primitives
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.coupon.CouponManager
import timber.log.Timber

class KeyValueRepository(
    private val preferences: SharedPreferences,
    private val accountInfo: AccountInfo,
    private val gson: Gson) {

    /**
     * Always checks the account-scoped key, so a value stored under the bare global key is not
     * found here.
     */
    fun contains(key: String) = preferences.contains(key(key, true))

    fun remove(key: String, isAccountKey: Boolean) {
        preferences.edit().remove(key(key, isAccountKey)).apply()
    }

    fun removeMatching(keyRegex: String) {
        val allPrefs = preferences.all.keys
        val editor = preferences.edit()
        // The pattern must match the whole stored key, suffix included; for example
        // "last_page_id_.*" with account id 42 becomes "last_page_id_.*_:42", so other accounts'
        // pages stay.
        val regex = "$keyRegex${getAccountSuffix(accountInfo)}"

        for (pref in allPrefs) {
            if (pref.matches(Regex(regex))) {
                editor.remove(pref)
            }
        }

        // All removals are collected in one editor and written together by this single apply.
        editor.apply()
    }

    fun clearSessionState() {
        preferences.edit().remove("inital auto sync done").apply()
        CouponManager.resetPreferences(preferences, true)
        preferences.edit().remove("coupon sorting").apply()
        try {
            removeMatching("last_page_id_.*")
        } catch (ignored: IllegalStateException) {
        }
        // This entry is global, so the bare key is removed for every account at once.
        remove("show onboarding customer card", false)

        // The banner entries are reset to false and 0 under the account-scoped keys rather than
        // removed.
        edit(true)
            .putBoolean("show scan and go banner flag", false)
            .putLong("show scan and go banner until", 0)
            .apply()
    }

    fun clearAccountEntries() {
        // Without an account id there is no suffix to match, so nothing is removed.
        val accountId = accountInfo.getAccountId() ?: return

        val allPrefs = preferences.all
        val editor = preferences.edit()

        for (key in allPrefs.keys) {
            // Entries whose key contains "first user login" survive even when they carry this
            // account's suffix.
            if (key.contains("first user login")) continue

            // Uses the same "_:<id>" form that getAccountSuffix builds.
            if (key.endsWith("_:$accountId")) {
                editor.remove(key)
            }
        }

        editor.apply()
    }

    fun getBoolean(key: String) = preferences.getBoolean(key(key, true), false)

    fun getBoolean(key: String, defaultValue: Boolean, isAccountKey: Boolean) =
        preferences.getBoolean(key(key, isAccountKey), defaultValue)

    fun getBooleanForAccount(key: String, isAccountKey: Boolean) = preferences.getBoolean(key(key, isAccountKey), false)

    /**
     * The value is read back from the long bits that Editor.putDouble stored; if the key is
     * absent, the result is 0.0.
     */
    fun getDouble(key: String): Double {
        val realKey = key(key, true)
        return if (!preferences.contains(realKey)) {
            0.0
        } else java.lang.Double.longBitsToDouble(preferences.getLong(realKey, 0))
    }

    fun getInt(key: String) = preferences.getInt(key(key, true), 0)

    fun getIntForAccount(key: String, isAccountKey: Boolean) = preferences.getInt(key(key, isAccountKey), 0)

    fun getLong(key: String) = preferences.getLong(key(key, true), 0)

    fun getLongForAccount(key: String, isAccountKey: Boolean): Long {
        return preferences.getLong(key(key, isAccountKey), 0)
    }

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key(key, true), defaultValue)

    fun getStringSet(key: String) = getStringSet(key, true)

    /**
     * If the key is absent, a new empty HashSet is returned.
     */
    fun getStringSet(key: String, isAccountKey: Boolean) = preferences.getStringSet(key(key, isAccountKey), HashSet())

    /**
     * Gson parses the stored JSON string, and Primitives.wrap turns a primitive class such as int
     * into its boxed class so that the cast succeeds; if nothing is stored, the result is
     * Optional.empty().
     */
    fun <T> getObject(key: String, classOfT: Class<T>): Optional<T> {
        val data = preferences.getString(key(key, true), null)
        return if (data == null) {
            Optional.empty()
        } else Optional.of(Primitives.wrap(classOfT).cast(gson.fromJson<T>(data, classOfT)))

    }

    /**
     * The raw key is passed on because Editor adds the account suffix itself; the same holds for
     * the other put methods.
     */
    fun putString(key: String, value: String) {
        val editor = edit(true)
        editor.putString(key, value)
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = edit(true)
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putDouble(key: String, value: Double) {
        val editor = edit(true)
        editor.putDouble(key, value)
        editor.apply()
    }

    fun putLong(key: String, value: Long) {
        val editor = edit(true)
        editor.putLong(key, value)
        editor.apply()
    }

    fun putStringSet(key: String, strings: Set<String>) {
        val editor = edit(true)
        editor.putStringSet(key, strings)
        editor.apply()
    }

    fun putObject(key: String, value: Any) {
        val editor = edit(true)
        editor.putString(key, gson.toJson(value))
        editor.apply()
    }

    /**
     * A missing value counts as 0, so the first call stores 1; the read and the write use the same
     * scoping.
     */
    fun incrementInt(key: String, isAccountKey: Boolean) {
        val current = preferences.getInt(key(key, isAccountKey), 0)
        val editor = edit(isAccountKey)
        editor.putInt(key, current + 1)
        editor.apply()
    }

    /**
     * Passing null AccountInfo makes the Editor write bare, global keys.
     */
    fun edit(isAccountKey: Boolean): Editor {
        return Editor(preferences, if (isAccountKey) accountInfo else null)
    }

    private fun key(key: String, isAccountKey: Boolean): String {
        return "${key}${getAccountSuffix(if (isAccountKey) accountInfo else null)}"
    }

    /**
     * Holds one SharedPreferences.Editor whose put methods return this for chaining; apply writes
     * the changes asynchronously and drops the delegate, so any later call on this Editor throws
     * IllegalStateException.
     */
    class Editor @SuppressLint("CommitPrefEdits")
    internal constructor(preferences: SharedPreferences, private val accountInfo: AccountInfo?) {
        private var editor: SharedPreferences.Editor? = preferences.edit()

        private fun checkNotConsumed() {
            if (editor == null) {
                throw IllegalStateException("Editor is consumed, create new one")
            }
        }

        fun apply() {
            checkNotConsumed()

            editor!!.apply()
            editor = null
        }

        fun putBoolean(key: String, value: Boolean): Editor {
            checkNotConsumed()

            editor!!.putBoolean(key(key, accountInfo), value)
            return this
        }

        internal fun putDouble(key: String, value: Double): Editor {
            checkNotConsumed()

            // The double is stored as its long bit pattern because SharedPreferences has no double
            // type.
            editor!!.putLong(key(key, accountInfo), java.lang.Double.doubleToLongBits(value))
            return this
        }

        fun putInt(key: String, value: Int): Editor {
            checkNotConsumed()

            editor!!.putInt(key(key, accountInfo), value)
            return this
        }

        fun putLong(key: String, value: Long): Editor {
            checkNotConsumed()

            editor!!.putLong(key(key, accountInfo), value)
            return this
        }

        internal fun putString(key: String, value: String): Editor {
            checkNotConsumed()

            editor!!.putString(key(key, accountInfo), value)
            return this
        }

        internal fun putStringSet(key: String, value: Set<String>): Editor {
            checkNotConsumed()

            editor!!.putStringSet(key(key, accountInfo), value)
            return this
        }
    }

    companion object {

        private fun key(key: String, accountInfo: AccountInfo?): String {
            return key + getAccountSuffix(accountInfo)
        }

        /**
         * For account id 42 this returns "_:42"; when AccountInfo is null, or has no id (which
         * logs a warning), it returns "", so the key stays global.
         */
        private fun getAccountSuffix(accountInfo: AccountInfo?): String {
            if (accountInfo != null) {
                val accountId = accountInfo.getAccountId()
                if (accountId != null) {
                    return "_:$accountId"
                } else {
                    Timber.w("AccountInfo has no accountId, global key will be used")
                }
            }

            return ""
        }
    }
}
