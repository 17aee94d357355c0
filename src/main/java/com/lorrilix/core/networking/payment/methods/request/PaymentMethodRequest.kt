/*
 * Request body that lists the payment types the client supports natively; Gson reads the private
 * list through reflection and writes it as "nativelySupportedPaymentTypes".
 */
package com.lorrilix.core.networking.payment.methods.request

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.payment.PaymentType

data class PaymentMethodRequest(@SerializedName("nativelySupportedPaymentTypes") private val nativelySupportedPaymentTypes : List<PaymentType>)
