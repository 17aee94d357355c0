/*
 * Checks SfBinaryString's validation: the text must be Base64 wrapped in one leading and one
 * trailing colon, and an empty body between the colons is accepted.
 */
package de.ralmetra.oak.models.strings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SfBinaryStringTest {

    @Test
    fun acceptsColonWrappedBase64() {
        assertEquals(":AQI=:", SfBinaryString(":AQI=:").toString())
        assertEquals("::", SfBinaryString("::").toString())
    }

    @Test
    fun rejectsMissingColonsAndBadBase64() {
        // A single colon fails because it cannot be both the opening and the closing colon.
        for (value in listOf(":", "AQI=", ":AQI=")) {
            assertThrows(IllegalArgumentException::class.java) { SfBinaryString(value) }
        }
        // Bad Base64 gives a message that quotes the whole input, with an IllegalArgumentException
        // kept as the cause.
        val e = assertThrows(IllegalArgumentException::class.java) { SfBinaryString(":A*:") }
        assertEquals("Invalid Base64 encoding in SfBinaryString \":A*:\".", e.message)
        assertTrue(e.cause is IllegalArgumentException)
    }
}
