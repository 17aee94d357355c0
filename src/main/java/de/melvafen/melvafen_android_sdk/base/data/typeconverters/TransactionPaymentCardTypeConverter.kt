/*
 * Lets Room keep a TransactionPaymentCard list in one text column as JSON, using the shared Gson
 * instance in both directions.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.models.receipt.cardenrollment.TransactionPaymentCard
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

class TransactionPaymentCardTypeConverter {
    @TypeConverter
    fun fromJson(value: String): List<TransactionPaymentCard>? {
        // Without this captured generic type, Gson would fill the list with maps instead of
        // TransactionPaymentCard objects.
        val listType = object : TypeToken<List<TransactionPaymentCard>>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, listType)
    }
    @TypeConverter
    fun toJson(value: List<TransactionPaymentCard>?): String {
        return GsonProvider.mainGsonInstance.toJson(value)
    }
}
