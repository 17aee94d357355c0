/*
 * Credit card variant of PaymentMethodDetails, parsed for CCARD methods; only the financial
 * institution is declared non-null, the other fields may be absent.
 */
package com.lorrilix.core.networking.payment.methods

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CreditCardDetailResponse(
    @SerializedName("financialInstitution")
    val financialInstitution: String,
    @SerializedName("maskedPan")
    val maskedPan: String?,
    @SerializedName("cardHolderName")
    val cardHolderName: String?,
    @SerializedName("validUntil")
    val validUntil: Date?
) : PaymentMethodDetails()
