/*
 * Error payload with a title, a status and a list of individual ErrorResponse entries.
 */
package de.melvafen.melvafen_android_sdk.base.models.network.response.error

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class ErrorBody(
    @Expose
    val errors: ArrayList<ErrorResponse>,
    @Expose
    val title: String,
    @Expose
    val status: String
)
