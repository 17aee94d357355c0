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
        fun putDouble(value: Double?, key: String)
        fun remove(key: String)
        /**
         * Stored as a string so instantFlow can parse it back.
         */
        fun putInstant(key: String, value: Instant?) {
            putString(key = key, value = value?.toString())
        }
    }

    fun rawFlow(key: String): Flow<Any?>

    fun boolRawFlow(key: String): Flow<Any?>

    fun intRawFlow(key: String): Flow<Any?>

    fun doubleRawFlow(key: String): Flow<Any?>

    suspend fun setString(
        key: String,
        value: String?,
    )

    suspend fun setInt(
        value: Int?,
    )

    fun setRawFlow(key: String): Flow<Any?>

    suspend fun setStringSet(
        key: String,
        value: Set<String>?,
    )

    suspend fun setBoolean(
        key: String,
        value: Boolean?,
    )

    suspend fun clear()

    suspend fun removeAll()

    fun allFlow(): Flow<Any?>

    suspend fun performEdit(block: suspend Bulk.() -> Unit)

    // Runs a non-suspending bulk edit inside a single edit transaction.
    suspend fun edit(block: Bulk.() -> Unit) {
        performEdit { block() }
    }

    suspend fun setInstant(
        key: String,
        value: Instant?,
    ) = setString(key = key, value = value?.toString())

    /**
     * A missing or null value becomes 0.0. distinctUntilChanged drops repeats, so 0.0 followed by
     * null emits once.
     */
    fun doubleFlow(key: String): Flow<Double> =
        doubleRawFlow(key)
            .map { it as Double? ?: 0.0 }
            .distinctUntilChanged()

    fun intFlow(
        defaultValue: Int,
        key: String,
    ): Flow<Int> =
        intRawFlow(key)
            .map { it as Int? ?: defaultValue }
            .distinctUntilChanged()

    fun booleanFlow(
        key: String,
        defaultValue: Boolean,
    ): Flow<Boolean> =
        boolRawFlow(key)
            .map { it as Boolean? ?: defaultValue }
            .distinctUntilChanged()

    /**
     * Reads the key written by setFirstUserLogin. LocalDate.toString() gives the ISO form that
     * LocalDate.parse reads back. A missing key yields null, and a non-String value throws on the
     * cast.
     */
    fun dateFlow(): Flow<LocalDate?> =
        rawFlow(key = "first user login")
            .map { date ->
                date
                    ?.let { it as String? }
                    ?.let { LocalDate.parse(it) }
            }

    /**
     * The cast to Set<String> does not check element types. A null value becomes an empty set.
     */
    fun familyAndFriendsSubscribedCodes(): Flow<Set<String>> =
        setRawFlow("family_and_friends_subscribed_codes")
            .map { it as Set<String>? ?: emptySet() }
            .distinctUntilChanged()

    /**
     * Expects the Instant.toString() form written by setInstant or putInstant. A string that
     * doesn't parse throws inside the flow.
     */
    fun instantFlow(key: String): Flow<Instant?> =
        rawFlow(key = key)
            .map { string ->
                string
                    ?.let { it as String? }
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
        setString(key = "first user login", value = date.toString())
}
