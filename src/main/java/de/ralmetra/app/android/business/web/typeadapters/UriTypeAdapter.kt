/*
 * Converts android.net.Uri to and from its string form for Gson; a null Uri writes JSON null.
 */
package de.ralmetra.app.android.business.web.typeadapters

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class UriTypeAdapter : TypeAdapter<Uri>() {

    override fun write(writer: JsonWriter, value: Uri?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.toString())
        }
    }

    override fun read(reader: JsonReader): Uri? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            val uriString = reader.nextString()
            // Both JSON null and an empty string read as null rather than an empty Uri.
            val uri = if (uriString.isNotEmpty()) Uri.parse(uriString) else null
            uri
        }
    }

}
