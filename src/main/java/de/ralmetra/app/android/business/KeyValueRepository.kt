package de.ralmetra.app.android.business

import javax.inject.Inject
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import de.ralmetra.app.android.business.account.AccountInfo
import javax.inject.Singleton
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * A wrapper around [SharedPreferences] that scopes preferences according to the current
 * logged in account using the [AccountInfo] class. This allows multiple accounts on the same device
 * to persist their separate settings.
 */
@Singleton
class KeyValueRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val accountInfo: AccountInfo,
    internal val gson: Gson,
) {
    /** The preferences this repository reads and writes (RemoteConfigRepositoryImpl's cache). */
    internal val preferences: SharedPreferences
        get() = sharedPreferences

    fun clearLastPageIds() {
        // With no account id the suffix is empty, so the pattern matches every key starting with
        // last_page_id_, including keys scoped to other accounts.
        sharedPreferences.all.keys
            .filter { it.matches(Regex("last_page_id_.*" + accountKeySuffix(accountInfo))) }
            .let { pageIds ->
                sharedPreferences.edit {
                    // All matching keys are removed in one edit, so they are written together.
                    pageIds.forEach { remove(it) }
                }
            }
    }

    fun putDouble(key: String, value: Double) {
        val editor = createEditor(accountScoped = true)
        // SharedPreferences has no double type, so the raw IEEE 754 bits are stored as a long. For
        // example, 1.0 is stored as 0x3FF0000000000000, and NaN and -0.0 read back exactly.
        editor.putLong(
            key = key,
            value = value.toBits(),
        )
        editor.apply()
    }

    fun getDouble(key: String): Double {
        val preferredKey = buildKey(key = key, accountScoped = true)

        // A missing key reads as 0.0.
        return if (sharedPreferences.contains(preferredKey)) {
            Double.fromBits(
                bits = sharedPreferences.getLong(
                    preferredKey,
                    0L,
                ),
            )
        } else {
            0.0
        }
    }

    fun getInt(
        key: String,
        accountScoped: Boolean,
    ): Int {
        val preferredKey = buildKey(key = key, accountScoped = accountScoped)

        return sharedPreferences.getInt(preferredKey, 0)
    }

    fun putLongStatic(key: String, value: Long) {
        val editor = createEditor(accountScoped = true)
        editor.putLong(value, key = key)
        editor.apply()
    }

    fun getLong(key: String, accountScoped: Boolean): Long {
        val preferredKey = buildKey(key = key, accountScoped = accountScoped)

        return sharedPreferences.getLong(preferredKey, 0L)
    }

    fun putStringStatic(key: String, value: String) {
        val editor = createEditor(accountScoped = true)
        editor.putString(
            key = key,
            value = value,
        )
        editor.apply()
    }

    fun getString(key: String, defaultValue: String?): String? {
        return sharedPreferences.getString(buildKey(key = key, accountScoped = true), defaultValue)
    }

    fun getStringSet(): Set<String> {
        // Always read under the current account's scoped key. The empty default keeps the result
        // non-null when the key is missing.
        return sharedPreferences.getStringSet(buildKey(key = "adjust_token_store", accountScoped = true), HashSet())!!
    }

    fun contains(key: String): Boolean =
        sharedPreferences.contains(buildKey(key = key, accountScoped = true))

    fun getBoolean(key: String, defaultValue: Boolean = false, accountScoped: Boolean = true): Boolean {
        return sharedPreferences.getBoolean(
            buildKey(key = key, accountScoped = accountScoped),
            defaultValue,
        )
    }

    fun putBoolean(key: String, value: Boolean, accountScoped: Boolean) {
        val editor = createEditor(accountScoped)
        editor.putBoolean(
            key = key,
            value = value,
        )
        editor.apply()
    }

    fun remove(key: String, accountScoped: Boolean) {
        val editor = createEditor(accountScoped)
        editor.remove(
            key = key,
        )
        editor.apply()
    }

    /**
     * Adds or updates the JSON form of [object] for [key]. [accountScoped] decides whether the value
     * is scoped to the current account or stored globally. If the account has no id - values
     * are stored globally.
     */
    fun putObject(`object`: Any, key: String, accountScoped: Boolean) {
        val editor = createEditor(accountScoped)
        editor.putString(
            key = key,
            value = gson.toJson(`object`),
        )
        editor.apply()
    }

    fun watchInt(key: String): Flow<Int> {
        val preferredKey = buildKey(key = key, accountScoped = true)
        // The arguments are ignored. The value is re-read through getInt, which rebuilds the same
        // scoped key.
        val getValue = { _: String, _: Int? -> getInt(key = key, accountScoped = true) }

        return channelFlow<Int?> {
            val listener = PreferenceChangeListener(preferredKey, this, getValue, 0)
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            // The listener is registered before the first read, so a change made between the two
            // is still delivered.
            send(getValue(preferredKey, 0))
            // Unregisters when the collector cancels, so the listener does not outlive the flow.
            awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.map { it ?: 0 }
    }

    fun watchLong(key: String): Flow<Long> {
        val preferredKey = buildKey(key = key, accountScoped = true)
        val getValue = { _: String, _: Long? -> getLong(key = key, accountScoped = true) }

        return channelFlow<Long?> {
            val listener = PreferenceChangeListener(preferredKey, this, getValue, 0L)
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            send(getValue(preferredKey, 0L))
            awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.map { it ?: 0L }
    }

    /**
     * Creates an [Editor] that allows editing with the same multi-account scoped
     * keys as this repository.
     *
     * Note: The Editor can only be used once, because it is a wrapper around the true editor of
     * [SharedPreferences]
     */
    fun createEditor(accountScoped: Boolean): Editor {
        // Passing null account info makes every key written through this editor global.
        return Editor(sharedPreferences, accountInfo.takeIf { accountScoped })
    }

    internal fun buildKey(key: String, accountScoped: Boolean): String {
        // Must build keys the same way as Editor, or reads would miss values it wrote.
        return key.withAccountKeyPrefix(accountInfo.takeIf { accountScoped })
    }

    /**
     * Wrapper around [SharedPreferences.Editor] that allows multi-account support.
     *
     * Note: This class is not thread-safe.
     */
    class Editor(
        sharedPreferences: SharedPreferences,
        private val accountInfo: AccountInfo?,
    ) {

        // nulling this reference after apply() effectively makes editor
        // a one-off instance thanks to checkNotConsumed() usage
        private var editor: SharedPreferences.Editor? = sharedPreferences.edit()

        fun apply() {
            // A second apply() throws IllegalStateException instead of silently doing nothing.
            checkNotConsumed()
            editor?.apply()
            // Clearing the delegate is what makes later calls on this editor fail the consumed
            // check.
            editor = null
        }

        /**
         * Checks if the editor is already consumed
         *
         * @throws IllegalStateException if consumed
         */
        private fun checkNotConsumed() {
            // Throws IllegalStateException once apply() has run.
            check(editor != null) {
                "Editor is consumed, create new one"
            }
        }

        /**
         * Remove the preference for given key.
         *
         * @param key Key of property to remove
         */
        fun remove(key: String) {
            checkNotConsumed()

            editor?.remove(key.withAccountKeyPrefix(accountInfo))
        }

        /**
         * Put or update boolean preference value with optional account scoping
         *
         * @param key Key of property to update
         * @param value New value of property
         */
        fun putBoolean(key: String, value: Boolean) {
            checkNotConsumed()

            editor?.putBoolean(key.withAccountKeyPrefix(accountInfo), value)
        }

        /**
         * Put or update int preference value with optional account scoping
         *
         * @param key Key of property to update
         * @param value New value of property
         */
        fun putInt(value: Int, key: String) {
            checkNotConsumed()

            editor?.putInt(key.withAccountKeyPrefix(accountInfo), value)
        }

        /**
         * Put or update string preference value with optional account scoping
         *
         * @param key Key of property to update
         * @param value New value of property
         */
        fun putString(key: String, value: String) {
            checkNotConsumed()

            editor?.putString(key.withAccountKeyPrefix(accountInfo), value)
        }

        /**
         * Put or update long preference value with optional account scoping
         *
         * @param key Key of property to update
         * @param value New value of property
         */
        fun putLong(value: Long, key: String) {
            checkNotConsumed()

            editor?.putLong(key.withAccountKeyPrefix(accountInfo), value)
        }

        /**
         * Put or update string set preference value with optional account scoping
         */
        fun putStringSet(key: String, value: Set<String>): Editor {
            checkNotConsumed()

            editor?.putStringSet(key.withAccountKeyPrefix(accountInfo), value)
            return this
        }
    }

    companion object {
        fun String.withAccountKeyPrefix(accountInfo: AccountInfo?): String {
            // For example, key "theme" with account id 42 becomes "theme_:42". Null account info
            // or a null id leaves the key unchanged, so the value is global.
            return this + accountKeySuffix(accountInfo)
        }

        fun accountKeySuffix(accountInfo: AccountInfo?): String {
            return if (accountInfo != null) {
                if (accountInfo.accountId != null) {
                    "_:" + accountInfo.accountId
                } else {
                    // Falls back to the global key instead of failing, so scoped values written
                    // without an id are shared by all such sessions.
                    Timber.w(
                        "AccountInfo has no accountId, global key will be used",
                    )
                    ""
                }
            } else {
                ""
            }
        }
    }
}

/**
 * Sends the re-read value of [preferredKey] into [scope] whenever that key changes.
 */
internal class PreferenceChangeListener<T>(
    private val preferredKey: String,
    private val scope: ProducerScope<T?>,
    private val getValue: (String, T?) -> T?,
    private val defaultValue: T?,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == preferredKey) {
            scope.trySend(getValue(preferredKey, defaultValue))
        }
    }
}
