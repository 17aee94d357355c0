/*
 * Carries the address fields that AddressValidationRestService posts as the JSON body, and Gson
 * uses the annotated names as keys.
 */
package com.lorrilix.core.networking.address

import com.google.gson.annotations.SerializedName

data class AddressValidationRequest(
    @SerializedName("countryCode")
    private val countryCode: String,
    @SerializedName("city")
    private val city: String,
    @SerializedName("zip")
    private val zip: String,
    @SerializedName("street")
    private val street: String
)
