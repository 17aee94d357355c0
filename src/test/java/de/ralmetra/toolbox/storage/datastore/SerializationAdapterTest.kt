/*
 * Checks SerializationAdapter with JSON for Map<String, Int>: a written map reads back equal,
 * defaultValue comes from the given lambda, and unparsable bytes raise DataStore's
 * CorruptionException.
 */
package de.ralmetra.toolbox.storage.datastore

import androidx.datastore.core.CorruptionException
import java.io.ByteArrayOutputStream
import kotlin.reflect.typeOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SerializationAdapterTest {
    private val adapter = SerializationAdapter(typeOf<Map<String, Int>>(), Json) { mapOf("d" to 0) }

    @Test
    fun roundTripsAndReportsMalformedInputAsCorruption() = runBlocking {
        val out = ByteArrayOutputStream()
        adapter.writeTo(mapOf("a" to 1), out)
        assertEquals(mapOf("a" to 1), adapter.readFrom(out.toByteArray().inputStream()))
        assertEquals(mapOf("d" to 0), adapter.defaultValue)
        assertThrows(CorruptionException::class.java) {
            runBlocking { adapter.readFrom("{oops".byteInputStream()) }
        }
        // The lambda must end in Unit so the test method stays void; otherwise it would return
        // whatever assertThrows returns.
        Unit
    }
}
