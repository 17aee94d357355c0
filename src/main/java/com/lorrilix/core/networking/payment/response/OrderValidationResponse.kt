package com.lorrilix.core.networking.payment.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.payment.PaymentOrderValidation

/**
 * Only the "state" key is read, mapped onto PaymentOrderValidation.
 */
data class OrderValidationResponse(
    @SerializedName("state")
    val state: PaymentOrderValidation
)
