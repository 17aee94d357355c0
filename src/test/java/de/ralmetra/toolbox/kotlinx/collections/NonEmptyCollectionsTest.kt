/*
 * Checks NonEmptyList and NonEmptySet. Additions keep the non-empty type and removals fall back to
 * plain collections. The serializers keep order, collapse duplicates and reject an empty array
 * with EmptyCollectionException. Comparators.retainOrderOf places unknown keys first.
 */
package de.ralmetra.toolbox.kotlinx.collections

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class NonEmptyCollectionsTest {

    @Test
    fun addingKeepsNonEmptyTypeRemovingDoesNot() {
        val list = nonEmptyListOf(1, 2)
        assertEquals(listOf(1, 2), list)
        // add returns a NonEmptyList, since adding cannot empty it.
        assertTrue(list.add(3) is NonEmptyList<*>)
        // removeAt returns a plain list, since removing can leave it empty.
        assertFalse(list.removeAt(0) is NonEmptyList<*>)
        assertNull(emptyList<Int>().toNonEmptyListOrNull())
        val set = NonEmptySet(persistentSetOf("a"))
        assertTrue(set.addAll(emptyList()) is NonEmptySet<*>)
        // Removing the only element gives an empty set, which is possible only because remove does
        // not return a NonEmptySet.
        assertTrue(set.remove("a").isEmpty())
    }

    @Test
    fun serializersRoundTripAndRejectEmpty() {
        val list = nonEmptyListOf(1, 2)
        val listText = Json.encodeToString(NonEmptyList.serializer(Int.serializer()), list)
        assertEquals("[1,2]", listText)
        assertEquals(list, Json.decodeFromString(NonEmptyList.serializer(Int.serializer()), listText))
        // Duplicates collapse into one element.
        assertEquals(setOf("a"), Json.decodeFromString(NonEmptySet.serializer(String.serializer()), """["a","a"]"""))
        val e = assertThrows(EmptyCollectionException::class.java) {
            Json.decodeFromString(NonEmptyList.serializer(String.serializer()), "[]")
        }
        // The message names the element type through its serial name, here kotlin.String.
        assertEquals("Expected to decode a non-empty list of kotlin.String.", e.message)
        assertThrows(EmptyCollectionException::class.java) {
            Json.decodeFromString(NonEmptySet.serializer(Int.serializer()), "[]")
        }
    }

    @Test
    fun retainOrderOfPutsUnknownKeysFirst() {
        val comparator = Comparators.retainOrderOf(listOf("b" to 0, "a" to 0), Pair<String, Int>::first)
        val sorted = listOf("a" to 1, "x" to 2, "b" to 3).sortedWith(comparator)
        // retainOrderOf sorts keys missing from the given list before the listed ones, which then
        // follow the list's order. Here x is unknown and comes first, then b and a as listed; the
        // pairs' numbers play no part.
        assertEquals(listOf("x", "b", "a"), sorted.map { it.first })
    }
}
