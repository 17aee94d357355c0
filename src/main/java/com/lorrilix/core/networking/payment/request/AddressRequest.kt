/*
 * Postal address sent in payment requests and Serializable. Only countryCode and zip are var, so
 * only these two can be reassigned after construction.
 */
package com.lorrilix.core.networking.payment.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressRequest(
    @SerializedName("title") val title: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("countryCode") var countryCode: String,
    @SerializedName("city") val city: String,
    @SerializedName("zip") var zip: String,
    @SerializedName("street") val street: String
) : Serializable
