/*
 * Holds the success, cancel and failure URLs under their JSON keys, and is Serializable so it can
 * pass through Java serialization.
 */
package com.lorrilix.core.networking.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CallbackURLs(
    @SerializedName("successUrl")
    val successUrl: String,
    @SerializedName("cancelUrl")
    val cancelUrl: String,
    @SerializedName("failureUrl")
    val failureUrl: String
) : Serializable
