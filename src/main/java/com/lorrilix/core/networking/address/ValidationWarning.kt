/*
 * One warning from address validation, with an optional error code and an optional suggested
 * value, which warningMessage turns into display text.
 */
package com.lorrilix.core.networking.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

data class ValidationWarning(
    @Expose
    @SerializedName("errorCode")
    val errorCode: ValidationWarningErrorCode?,

    @Expose
    @SerializedName("recoverySuggestion")
    val recoverySuggestion: String?
) : BaseResponse()
