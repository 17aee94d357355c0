/*
 * Checks UuidSerializer and JsonBigDecimalSerializer with the default Json: UUIDs go out and back
 * as strings, and decimals are written as plain-notation strings but read from numbers or strings.
 */
package de.ralmetra.oak.serializers

import java.math.BigDecimal
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

@OptIn(ExperimentalUuidApi::class)
class SerializersTest {

    @Test
    fun uuidRoundTripsAndRejectsMalformed() {
        val text = "\"123e4567-e89b-12d3-a456-426614174000\""
        val uuid = Json.decodeFromString(UuidSerializer, text)
        assertEquals(text, Json.encodeToString(UuidSerializer, uuid))
        // A string that is not in UUID form fails with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { Json.decodeFromString(UuidSerializer, "\"nope\"") }
    }

    @Test
    fun bigDecimalWritesPlainStringAndReadsNumbersOrStrings() {
        // 1E+3 is written in plain notation as the quoted string "1000", not in exponent form.
        assertEquals("\"1000\"", Json.encodeToString(JsonBigDecimalSerializer, BigDecimal("1E+3")))
        // BigDecimal equality counts the scale, so reading 0.10 must keep two decimal places; 0.1
        // would not be equal.
        assertEquals(BigDecimal("0.10"), Json.decodeFromString(JsonBigDecimalSerializer, "0.10"))
        assertEquals(BigDecimal("2.5"), Json.decodeFromString(JsonBigDecimalSerializer, "\"2.5\""))
        // A non-numeric string fails with NumberFormatException rather than a serialization
        // exception.
        assertThrows(NumberFormatException::class.java) { Json.decodeFromString(JsonBigDecimalSerializer, "\"x\"") }
    }
}
