/*
 * Gson wrapper for a JSON object whose "paymentMethods" array holds PaymentMethodResponse entries.
 */
package com.lorrilix.core.networking.payment.methods.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(@SerializedName("paymentMethods") val paymentMethods : List<PaymentMethodResponse>)
