package de.melvafen.melvafen_android_sdk.base.utils.serialization

import android.util.Log

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.SafeParsableReceiptList

import java.lang.reflect.Type

/**
 * Reads a receipt list given either as a JSON array or as an object holding the array, and skips
 * receipts that can't be parsed so one broken receipt does not lose the whole page.
 */
internal class ReceiptListAdapter : JsonDeserializer<SafeParsableReceiptList> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): SafeParsableReceiptList {
        val array: JsonArray = when {
            json == null || json.isJsonNull -> JsonArray()
            json.isJsonArray -> json.asJsonArray
            json.isJsonObject -> json.asJsonObject.entrySet()
                .firstOrNull { it.value.isJsonArray }?.value?.asJsonArray ?: JsonArray()
            else -> JsonArray()
        }
        val receipts = array.mapNotNull { element ->
            try {
                context.deserialize<Receipt>(element, Receipt::class.java)
            } catch (exception: JsonParseException) {
                Log.w("[Melvafen SDK]", "Skipped receipt that could not be parsed: ${exception.message}")
                null
            } catch (exception: RuntimeException) {
                Log.w("[Melvafen SDK]", "Skipped receipt that could not be parsed: ${exception.message}")
                null
            }
        }
        return SafeParsableReceiptList(receipts)
    }
}
