/*
 * Round-trips NonEmptyListSerializer and NonEmptySetSerializer through Json. Lists keep their
 * order, duplicates collapse in sets, and an empty JSON array throws EmptyCollectionException for
 * both.
 */
package de.ralmetra.oak.models.collections

import de.ralmetra.toolbox.kotlinx.collections.nonEmptyListOf
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class OakNonEmptySerializersTest {

    @Test
    fun listAndSetRoundTripAndRejectEmpty() {
        val lists = NonEmptyListSerializer(Int.serializer())
        assertEquals("[3,1]", Json.encodeToString(lists, nonEmptyListOf(3, 1)))
        // The decoded value is compared with a plain List, so it must be equal to an ordinary list
        // with the same elements.
        assertEquals(listOf(3, 1), Json.decodeFromString(lists, "[3,1]"))
        assertThrows(EmptyCollectionException::class.java) { Json.decodeFromString(lists, "[]") }
        val sets = NonEmptySetSerializer(String.serializer())
        assertEquals(setOf("a"), Json.decodeFromString(sets, """["a","a"]"""))
        assertThrows(EmptyCollectionException::class.java) { Json.decodeFromString(sets, "[]") }
    }
}
