/*
 * Lets Room keep a ReceiptReference list in one text column as JSON, written and parsed with the
 * shared Gson instance.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.models.receipt.reference.ReceiptReference
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

class ReceiptReferencesTypeConverter {
    @TypeConverter
    fun fromJson(value: String): List<ReceiptReference>? {
        // The TypeToken subclass keeps the element type, so Gson builds ReceiptReference objects
        // rather than generic maps.
        val listType = object : TypeToken<List<ReceiptReference>>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, listType)
    }
    @TypeConverter
    fun toJson(value: List<ReceiptReference>?): String {
        return GsonProvider.mainGsonInstance.toJson(value)
    }
}
