/*
 * Gson object holding loyaltyId and email, nested under "additionalFields" in CustomerDetails.
 */
package com.lorrilix.core.networking.payment.request

import com.google.gson.annotations.SerializedName

data class AdditionalFields(
    @SerializedName("loyaltyId") val loyaltyId: String,
    @SerializedName("email") val email: String
)
