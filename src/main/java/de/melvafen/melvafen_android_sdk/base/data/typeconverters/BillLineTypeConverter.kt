/*
 * Lets Room keep a ReceiptLine list in one text column as JSON, using the shared Gson instance.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.ReceiptLine
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

internal class BillLineTypeConverter {

    @TypeConverter
    fun toJson(value: List<ReceiptLine>?): String {
        return GsonProvider.mainGsonInstance.toJson(value)
    }

    @TypeConverter
    fun fromJson(value: String): List<ReceiptLine>? {
        // The TypeToken keeps the element type, which a plain List class would lose to erasure.
        val listType = object : TypeToken<List<ReceiptLine>>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, listType)
    }
}
