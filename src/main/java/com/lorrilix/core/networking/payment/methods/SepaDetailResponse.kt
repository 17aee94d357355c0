/*
 * SEPA variant of PaymentMethodDetails, holding the masked IBAN and the mandate identifier.
 */
package com.lorrilix.core.networking.payment.methods

import com.google.gson.annotations.SerializedName

data class SepaDetailResponse(
    @SerializedName("maskedIban")
    val maskedIBAN: String,

    @SerializedName("mandateId")
    val mandateId: String
) : PaymentMethodDetails()
