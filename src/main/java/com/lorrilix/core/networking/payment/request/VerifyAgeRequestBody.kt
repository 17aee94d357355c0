/*
 * Gson request body holding only the transaction id for an age check.
 */
package com.lorrilix.core.networking.payment.request

import com.google.gson.annotations.SerializedName

data class VerifyAgeRequestBody(
    @SerializedName("transactionId")
    val transactionId: String
)
