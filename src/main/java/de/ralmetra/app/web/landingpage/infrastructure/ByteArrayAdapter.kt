/*
 * Gson adapter that carries byte arrays as JSON strings, encoding and decoding the bytes as UTF-8
 * text; JSON null maps to a null array.
 */
package de.ralmetra.app.web.landingpage.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class ByteArrayAdapter : TypeAdapter<ByteArray>() {

    @Throws(IOException::class)
    override fun read(out: JsonReader?): ByteArray? {
        if (out == null)
            return null

        when(out.peek()) {
            JsonToken.NULL -> {
                out.nextNull()
                return null
            }
            else -> {}
        }
        // Any token other than null must be a string or a number, because nextString fails on all
        // other tokens.
        return out.nextString().toByteArray()
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: ByteArray?) {
        when(value) {
            null -> out?.nullValue()
            else -> out?.value(String(value))
        }
    }
}
