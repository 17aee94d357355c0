package de.melvafen.melvafen_android_sdk.base.models.network.response.error

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error response
 *
 * Accepts several error formats through alternate JSON names for code and message.
 *
 */
@Keep
data class ErrorResponse(
    @Expose
    @field:SerializedName(value = "error", alternate = ["status", "code"])
    val code: String,
    @Expose
    @field:SerializedName(value = "error_description", alternate = ["title", "message"])
    val message: String,
    @Expose
    val receiptIds: List<String>? = null
)
