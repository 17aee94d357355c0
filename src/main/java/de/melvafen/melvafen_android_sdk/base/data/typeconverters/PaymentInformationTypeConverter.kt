/*
 * Lets Room keep a PaymentMethod list in one text column as JSON through the shared Gson instance.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.models.receipt.payment.PaymentMethod
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

internal class PaymentInformationTypeConverter {

    @TypeConverter
    fun tendersToJson(value: List<PaymentMethod>?): String {
        return GsonProvider.mainGsonInstance.toJson(value)
    }

    @TypeConverter
    fun jsonToPaymentType(value: String): List<PaymentMethod>? {
        // The TypeToken keeps the List<PaymentMethod> element type past erasure, so Gson rebuilds
        // PaymentMethod objects.
        val listType = object : TypeToken<List<PaymentMethod>>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, listType)
    }
}
