/*
 * Lets Room keep a Discount list in one text column as JSON, using the shared Gson instance.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.models.receipt.discount.Discount
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

internal class DiscountTypeConverter {

    @TypeConverter
    fun discountsToJson(value: List<Discount>?): String {
        return GsonProvider.mainGsonInstance.toJson(value)
    }

    @TypeConverter
    fun jsonToDiscounts(value: String): List<Discount>? {
        // An anonymous TypeToken subclass carries List<Discount> past erasure, so Gson knows the
        // element type.
        val listType = object : TypeToken<List<Discount>>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, listType)
    }
}
