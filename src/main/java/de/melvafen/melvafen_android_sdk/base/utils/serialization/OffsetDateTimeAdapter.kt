/*
 * Gson adapter that writes OffsetDateTime as ISO offset date-time text and parses it back, with
 * JSON null mapped to null in both directions.
 */
package de.melvafen.melvafen_android_sdk.base.utils.serialization

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Reads and writes [OffsetDateTime] as ISO-8601 text with offset, e.g. "2024-05-01T10:15:30+02:00". */
internal class OffsetDateTimeAdapter : TypeAdapter<OffsetDateTime>() {
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    override fun write(out: JsonWriter, value: OffsetDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.format(formatter))
        }
    }

    override fun read(input: JsonReader): OffsetDateTime? {
        // The null token must be consumed, or the reader would stay on it.
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        // Text without an offset, such as "2024-05-01T10:15:30", makes parse throw
        // DateTimeParseException, which propagates out of the read.
        return OffsetDateTime.parse(input.nextString(), formatter)
    }
}
