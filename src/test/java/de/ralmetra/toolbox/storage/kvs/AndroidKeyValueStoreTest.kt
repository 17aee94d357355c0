/*
 * Runs AndroidKeyValueStore against the Robolectric application: it puts values, reads them
 * through the observe flows, does a bulk edit, and reads a key with the wrong type.
 */
package de.ralmetra.toolbox.storage.kvs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidKeyValueStoreTest {

    @Test
    fun putObserveEditAndWrongTypeCleanup() = runBlocking {
        val store = AndroidKeyValueStore(RuntimeEnvironment.getApplication(), Dispatchers.IO)
        // Clearing first means the edit below sees exactly the two keys put here.
        store.clear()
        store.putStringSet("set", setOf("a"))
        store.setCartCounter(3)
        assertEquals(setOf("a"), store.observeStringSet("set").first())
        assertEquals(3, store.intFlow(-1, "CART_COUNTER").first())

        var seen: Set<String> = emptySet()
        store.edit { bulk, keys ->
            seen = keys
            bulk.putString("s", "x")
            // Putting null removes the key, so observeInt then gives null.
            bulk.putInt("CART_COUNTER", null)
        }
        assertEquals(setOf("set", "CART_COUNTER"), seen)
        assertEquals("x", store.observeString("s").first())
        assertNull(store.observeInt("CART_COUNTER").first())

        // Reading a key with the wrong type emits null and deletes the stored value.
        assertNull(store.observeBoolean("s").first())
        // observeAny accepts any type, so null here shows that "s" is gone, not just mistyped.
        assertNull(store.observeAny("s").first())
    }
}
