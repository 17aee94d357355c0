/*
 * Reads a JSON object into an OrderResponse with Gson, then rejects it if required order or
 * position fields are null. Gson fills fields by reflection and ignores Kotlin nullability, so a
 * missing key ends up as null. These checks turn that null into a JsonParseException instead of
 * letting it through.
 */
package com.lorrilix.core.networking.payment

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.lorrilix.core.networking.payment.response.OrderResponse

import java.lang.reflect.Type

class OrderResponseJsonDeserializer : JsonDeserializer<OrderResponse> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): OrderResponse? {
        // A null element yields null, and a non-object element makes asJsonObject throw.
        val jsonObject = json?.asJsonObject ?: return null
        // This is a new Gson with no registered adapters, so parsing here does not re-enter this
        // deserializer.
        val response = Gson().fromJson(jsonObject, OrderResponse::class.java) ?: return null
        if (response.orderDate == null
            || response.orderNr == null
            || response.paymentType == null
            || response.orderTotal == null
            || response.street == null) {
            throw JsonParseException("OrderResponse has null values for non null fields")
        }

        // Positions are checked in order, and the first one with any null field aborts the whole
        // parse.
        response.orderPositions.forEach {
            if (it.id == null
                || it.price == null
                || it.isOffer == null
                || it.productNumber == null
                || it.sort == null
                || it.taxPercentage == null
                || it.quantity == null
                || it.productName == null
                || it.totalPrice == null) {
                throw JsonParseException("OrderPositionResponse has null values for non null fields")
            }
        }
        return response
    }
}
