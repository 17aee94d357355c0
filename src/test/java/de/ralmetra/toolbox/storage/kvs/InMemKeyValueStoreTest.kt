/*
 * Covers InMemKeyValueStore: typed puts that read back through flows, null puts that remove keys,
 * defaults for missing keys, a bulk edit, and the first-login and date helpers.
 */
package de.ralmetra.toolbox.storage.kvs

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * kotlin.time.Instant needs the ExperimentalTime opt-in.
 */
@OptIn(ExperimentalTime::class)
class InMemKeyValueStoreTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty store.
     */
    private val store = InMemKeyValueStore()

    @Test
    fun putThenObserveAndNullRemoves() = runBlocking {
        store.putString("k", "v")
        assertEquals("v", store.observeString("k").first())
        // A value of another type reads as null instead of failing.
        assertNull(store.observeBoolean("k").first())
        store.putString("k", null)
        assertNull(store.observeString("k").first())
        // Once "k" is removed, intFlow gives its first argument, 7, as the default.
        assertEquals(7, store.intFlow(7, "k").first())
    }

    @Test
    fun editWritesOnceAndSeesStoredKeys() = runBlocking {
        store.putBoolean("old", true)
        var seen: Set<String> = emptySet()
        store.edit { bulk, keys ->
            seen = keys
            bulk.putDouble("d", 2.5)
            bulk.putInstant("t", Instant.fromEpochSeconds(60))
            bulk.remove("old")
        }
        // edit passes the keys stored before its block runs, so "old" is seen and the keys put
        // inside the block are not.
        assertEquals(setOf("old"), seen)
        assertEquals(2.5, store.doubleFlow("d").first(), 0.0)
        assertEquals(Instant.fromEpochSeconds(60), store.instantFlow("t").first())
        assertNull(store.observeBoolean("old").first())
        // A missing double reads as 0.0.
        assertEquals(0.0, store.doubleFlow("missing").first(), 0.0)
    }

    @Test
    fun firstUserLoginAndDefaults() = runBlocking {
        // Before a login date is stored, observeFirstUserLogin gives false and the subscribed
        // codes are an empty set.
        assertEquals(false, store.observeFirstUserLogin().first())
        assertEquals(emptySet<String>(), store.familyAndFriendsSubscribedCodes().first())
        store.setFirstUserLogin(LocalDate(2024, 2, 29))
        assertTrue(store.observeFirstUserLogin().first() == true)
        // dateFlow gives back the date stored by setFirstUserLogin.
        assertEquals(LocalDate(2024, 2, 29), store.dateFlow().first())
    }
}
