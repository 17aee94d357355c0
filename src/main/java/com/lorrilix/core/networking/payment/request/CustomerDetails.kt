/*
 * Customer section of a payment request. Every field is nullable, and by default Gson leaves null
 * fields out of the JSON it writes.
 */
package com.lorrilix.core.networking.payment.request

import com.google.gson.annotations.SerializedName

data class CustomerDetails(
    @SerializedName("id") val id: String?,
    @SerializedName("additionalFields") val additionalFields: AdditionalFields?,
    @SerializedName("shippingAddress") val shippingAddress: AddressRequest?,
    @SerializedName("billingAddress") val billingAddress : AddressRequest?
)
