/*
 * Parses a payment action response, then fills its additionalParams by reading the
 * "additionalFields" object into a class picked by currentAction. The base object is read first
 * with a plain Gson. The switch then picks the params type, and mapParamsTo does a second read
 * from the same JsonObject. Actions not listed leave additionalParams null.
 */
package com.lorrilix.core.networking.payment

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorrilix.core.networking.payment.response.PaymentActionEnumResponse
import com.lorrilix.core.networking.payment.response.PaymentActionResponse
import com.lorrilix.core.payment.AgeVerificationParamsResponse
import com.lorrilix.core.payment.ContinuePaymentAtCashRegisterAfterSuccessfulSpotCheckParamsResponse
import com.lorrilix.core.payment.ExitGateCheckoutParamsResponse
import com.lorrilix.core.payment.ForcedVerificationParamsResponse
import com.lorrilix.core.payment.PaymentActionAdditionalParamsResponse
import com.lorrilix.core.payment.WaitForCashRegisterHandoverParamsResponse
import com.lorrilix.core.payment.WaitForCashRegisterPaymentConfirmationParamsResponse

import java.lang.reflect.Type

class PaymentActionJsonDeserializer : JsonDeserializer<PaymentActionResponse> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PaymentActionResponse? {
        // One plain Gson serves both reads, and it has no custom adapters, so it never calls back
        // into this deserializer.
        val gson = Gson()
        val jsonObject = json?.asJsonObject ?: return null
        val response = gson.fromJson(jsonObject, PaymentActionResponse::class.java) ?: return null

        // This is assigned after the main parse, so its value replaces any that Gson set on the
        // field.
        response.additionalParams = when(response.currentAction) {
            PaymentActionEnumResponse.WAIT_FOR_CASH_REGISTER_HANDOVER -> {
                mapParamsTo(gson, jsonObject, WaitForCashRegisterHandoverParamsResponse::class.java)
            }
            PaymentActionEnumResponse.WAIT_FOR_CASH_REGISTER_PAYMENT_CONFIRMATION -> {
                // A missing or null additionalFields gives null here, which falls back to params
                // with the CASH_REGISTER register type.
                mapParamsTo(gson, jsonObject, WaitForCashRegisterPaymentConfirmationParamsResponse::class.java)
                        ?: WaitForCashRegisterPaymentConfirmationParamsResponse(CashRegisterType.CASH_REGISTER)
            }
            PaymentActionEnumResponse.SPOT_CHECK -> {
                mapParamsTo(gson, jsonObject, ForcedVerificationParamsResponse::class.java)
            }
            // Uses the same params class as SPOT_CHECK.
            PaymentActionEnumResponse.SPOT_CHECK_AT_EXIT_GATE_INITIATED -> {
                mapParamsTo(gson, jsonObject, ForcedVerificationParamsResponse::class.java)
            }
            PaymentActionEnumResponse.CHECKOUT_AT_EXIT_GATE -> {
                mapParamsTo(gson, jsonObject, ExitGateCheckoutParamsResponse::class.java)
            }
            PaymentActionEnumResponse.CONTINUE_PAYMENT_AT_CASH_REGISTER_AFTER_SUCCESSFUL_SPOT_CHECK -> {
                mapParamsTo(gson, jsonObject, ContinuePaymentAtCashRegisterAfterSuccessfulSpotCheckParamsResponse::class.java)
            }
            PaymentActionEnumResponse.WAIT_FOR_AGE_VERIFICATION -> {
                mapParamsTo(gson, jsonObject, AgeVerificationParamsResponse::class.java)
            }
            else -> null
        }

        return response
    }

    /**
     * Returns null when "additionalFields" is absent or JSON null, because Gson.fromJson yields
     * null for a null element.
     */
    private fun <T: PaymentActionAdditionalParamsResponse> mapParamsTo(gson: Gson, jsonObject: JsonObject, c: Class<T>): T? {
        return gson.fromJson<T>(jsonObject.get("additionalFields"), c)
    }
}
