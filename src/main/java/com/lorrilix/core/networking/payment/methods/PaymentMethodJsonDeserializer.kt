/*
 * Turns a payment method JSON object into a PaymentMethodResponse in stages. A Gson instance first
 * maps the common fields. The raw "type" string then picks the PaymentType and decides which
 * details class, if any, is parsed from "details". The "validity" and "paymentAction" keys are
 * read only when present. For cash register payments, a debug setting read through
 * LorrilixSettings can replace the register types sent by the backend.
 */
package com.lorrilix.core.networking.payment.methods

import com.google.common.base.Enums
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorrilix.core.networking.payment.PaymentActionJsonDeserializer
import com.lorrilix.core.networking.payment.PaymentMethodValidity
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse
import com.lorrilix.core.networking.payment.response.PaymentActionResponse
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.support.preference.availableCashRegisterTypesDebugOverride
import com.lorrilix.util.util.ContextProvider
import java.lang.reflect.Type

class PaymentMethodJsonDeserializer : JsonDeserializer<PaymentMethodResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PaymentMethodResponse? {
        // A null element yields null, while a non-object element throws from asJsonObject.
        val jsonObject = json?.asJsonObject ?: return null

        // A new Gson is built on each call and does not register this deserializer, so parsing
        // PaymentMethodResponse here does not call back into itself; nested actions go through
        // PaymentActionJsonDeserializer.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(PaymentActionResponse::class.java, PaymentActionJsonDeserializer())
        val gson = gsonBuilder.create()
        val response = gson.fromJson(jsonObject, PaymentMethodResponse::class.java) ?: return null
        // Requires a "type" key; a string that is not a PaymentType constant becomes UNKNOWN
        // rather than throwing.
        val paymentType = Enums.getIfPresent(
            PaymentType::class.java,
            jsonObject.get("type").asString
        ).or(PaymentType.UNKNOWN)

        response.paymentType = paymentType
        // The raw string is kept as well, so a method mapped to UNKNOWN still carries its original
        // type name.
        response.typeName = jsonObject.get("type").asString

        // Without the key the validity keeps whatever the first Gson pass set; an unrecognised
        // value falls back to VALID.
        if (jsonObject.has("validity")) {
            val paymentMethodValidity = Enums.getIfPresent(
                PaymentMethodValidity::class.java,
                jsonObject.get("validity").asString
            ).or(PaymentMethodValidity.VALID)

            response.paymentMethodValidity = paymentMethodValidity
        }

        val detailsJson = jsonObject.get("details")
        // Only CCARD, SEPA and PAY_AT_CASH_REGISTER get typed details; every other type, UNKNOWN
        // included, leaves details null.
        val details: PaymentMethodDetails? = when (response.paymentType) {
            PaymentType.CCARD -> gson.fromJson(detailsJson, CreditCardDetailResponse::class.java)
            PaymentType.SEPA -> gson.fromJson(detailsJson, SepaDetailResponse::class.java)
            PaymentType.PAY_AT_CASH_REGISTER -> {
                val payAtCashDetails = gson.fromJson(detailsJson, PayAtCashDetailResponse::class.java)
                val preferences = LorrilixSettings.from(ContextProvider.context)
                // A debug setting may override the cash register types sent by the backend
                preferences.availableCashRegisterTypesDebugOverride
                    ?.let { payAtCashDetails.availableCashRegisterTypes = it }

                payAtCashDetails
            }
            else -> null
        }

        response.details = details

        if (jsonObject.has("paymentAction")) {
            val actionJson = jsonObject.get("paymentAction")
            val action = gson.fromJson(actionJson, PaymentActionResponse::class.java)
            response.paymentActionResponse = action
        }

        return response
    }
}
