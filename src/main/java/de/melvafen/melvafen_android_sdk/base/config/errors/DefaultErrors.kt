/*
 * Supplies one fallback error result for cases with no more specific error.
 */
package de.melvafen.melvafen_android_sdk.base.config.errors

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.network.response.error.ErrorResponse

object DefaultErrors {

    const val UNKNOWN_ERROR_CODE = 499

    private const val UNKNOWN_ERROR_MESSAGE = "An unknown error occurred"

    /**
     * The body's code is the numeric code as text, so both read 499; the instance is shared, not
     * rebuilt per use.
     */
    val unknownGenericError = ApiResult.GenericError(
        code = UNKNOWN_ERROR_CODE,
        error = ErrorResponse(
            code = UNKNOWN_ERROR_CODE.toString(),
            message = UNKNOWN_ERROR_MESSAGE
        )
    )
}
