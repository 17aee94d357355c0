/*
 * Holds an error body read by Gson: a required code, optional message.
 */
package de.ralmetra.app.web.landingpage.model

import com.google.gson.annotations.SerializedName

data class ErrorPayloadDto(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String? = null,
)
