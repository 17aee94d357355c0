/*
 * Lets Room keep a LineItem list in one text column as JSON through the shared Gson instance, in
 * the same way as the other list converters.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.LineItem
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

internal class LineItemTypeConverter {

    @TypeConverter
    fun lineItemsToJson(value: List<LineItem>?): String {
        return GsonProvider.mainGsonInstance.toJson(value)
    }

    @TypeConverter
    fun jsonToLineItems(value: String): List<LineItem>? {
        // Without this TypeToken, Gson would not know to build LineItem elements.
        val listType = object : TypeToken<List<LineItem>>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, listType)
    }
}
