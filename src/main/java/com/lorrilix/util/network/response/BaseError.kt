/*
 * Gson-mapped server error entry: an error code string plus an optional human-readable message.
 */
package com.lorrilix.util.network.response

import com.google.gson.annotations.SerializedName

data class BaseError(
    @SerializedName("error")
    val error: String,
    @SerializedName("fallbackMessage")
    val fallbackMessage: String? = null
)
