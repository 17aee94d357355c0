/*
 * Pay-at-cash-register details; the JSON key basketId fills transactionId, and the register types
 * are mutable so a debug setting can replace them.
 */
package com.lorrilix.core.networking.payment.methods

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.payment.AvailableCashRegisterTypes

data class PayAtCashDetailResponse(
    @SerializedName("basketId")
    val transactionId: String,

    @SerializedName("availableCashRegisterTypes")
    var availableCashRegisterTypes: AvailableCashRegisterTypes?
) : PaymentMethodDetails()
