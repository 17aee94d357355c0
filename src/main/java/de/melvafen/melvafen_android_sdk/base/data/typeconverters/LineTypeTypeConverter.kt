/*
 * Stores a LineType as text for Room and maps three known strings back to values.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.LineType

internal class LineTypeTypeConverter {

    @TypeConverter
    fun toJson(type: LineType?): String {
        // Null is stored as an empty string.
        return type?.jsonValue ?: ""
    }

    @TypeConverter
    fun fromJson(value: String): LineType? {
        // Unmatched text, the empty string included, reads back as null.
        return when (value) {
            "Default" -> LineType.DefaultLine
            "Text" -> LineType.TextLine
            "Discount" -> LineType.DiscountLine
            else -> null
        }
    }
}
