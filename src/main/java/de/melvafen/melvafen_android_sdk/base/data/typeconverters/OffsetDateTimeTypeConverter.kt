/*
 * Stores OffsetDateTime values for Room as ISO-8601 text that keeps the offset, and parses that
 * text back.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class OffsetDateTimeTypeConverter {
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @TypeConverter
    fun fromOffsetDateTime(date: OffsetDateTime?): String? {
        return date?.format(formatter)
    }

    @TypeConverter
    fun toOffsetDateTime(value: String?): OffsetDateTime? {
        // Null passes through unchanged in both directions, and text not in the offset format
        // makes parse throw.
        return value?.let { formatter.parse(it, OffsetDateTime::from) }
    }
}
