@file:OptIn(ExperimentalTime::class)

package de.ralmetra.toolbox.storage.kvs

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate

interface KeyValueStore {
    interface Bulk {
        fun putString(key: String, value: String?)
        fun putInt(key: String, value: Int?)
        fun putDouble(key: String, value: Double?)
        fun remove(key: String)
        /**
         * Stored as a string so instantFlow can parse it back.
         */
        fun putInstant(key: String, value: Instant?) {
            putString(key = key, value = value?.toString())
        }
    }

    fun observeString(key: String): Flow<String?>

    fun observeBoolean(key: String): Flow<Boolean?>

    fun observeInt(key: String): Flow<Int?>

    fun observeAny(key: String): Flow<Any?>

    suspend fun putString(
        key: String,
        value: String?,
    )

    suspend fun setCartCounter(
        integer: Int?,
    )

    fun observeStringSet(key: String): Flow<Set<String>?>

    suspend fun putStringSet(
        key: String,
        value: Set<String>?,
    )

    suspend fun putBoolean(
        key: String,
        value: Boolean?,
    )

    suspend fun clear()

    suspend fun removeInitialAutoSyncFlag()

    fun observeFirstUserLogin(): Flow<Boolean?>

    /**
     * Runs block once inside a single edit transaction. Besides the bulk writer, block gets the
     * names of all keys stored before the edit.
     */
    suspend fun edit(block: (Bulk, Set<String>) -> Unit)

    suspend fun putInstant(
        key: String,
        value: Instant?,
    ) = putString(key = key, value = value?.toString())

    /**
     * A missing or null value becomes 0.0. distinctUntilChanged drops repeats, so 0.0 followed by
     * null emits once.
     */
    fun doubleFlow(key: String): Flow<Double> =
        observeAny(key)
            .map { it as Double? ?: 0.0 }
            .distinctUntilChanged()

    fun intFlow(
        defaultValue: Int,
        key: String,
    ): Flow<Int> =
        observeInt(key)
            .map { it ?: defaultValue }
            .distinctUntilChanged()

    fun booleanFlow(
        key: String,
        defaultValue: Boolean,
    ): Flow<Boolean> =
        observeBoolean(key)
            .map { it ?: defaultValue }
            .distinctUntilChanged()

    /**
     * Reads the key written by setFirstUserLogin. LocalDate.toString() gives the ISO form that
     * LocalDate.parse reads back. A missing key yields null.
     */
    fun dateFlow(): Flow<LocalDate?> =
        observeString(key = "first user login")
            .map { date ->
                date
                    ?.let { LocalDate.parse(it) }
            }

    /**
     * A null value becomes an empty set.
     */
    fun familyAndFriendsSubscribedCodes(): Flow<Set<String>> =
        observeStringSet("family_and_friends_subscribed_codes")
            .map { it ?: emptySet() }
            .distinctUntilChanged()

    /**
     * Expects the Instant.toString() form written by putInstant. A string that
     * doesn't parse throws inside the flow.
     */
    fun instantFlow(key: String): Flow<Instant?> =
        observeString(key = key)
            .map { string ->
                string
                    ?.let { Instant.parse(it) }
            }

    fun instantFlowOrDefault(
        key: String,
        defaultValue: Instant,
    ): Flow<Instant> =
        instantFlow(key)
            .map { it ?: defaultValue }
            .distinctUntilChanged()

    suspend fun setFirstUserLogin(date: LocalDate) =
        putString(key = "first user login", value = date.toString())
}
