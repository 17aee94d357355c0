/*
 * Holds authentication error values: string error codes and integer codes, plus two prebuilt
 * GenericError results that each pair a numeric code with an ErrorResponse made from private name
 * and message constants.
 */
package de.melvafen.melvafen_android_sdk.base.config.errors

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.network.response.error.ErrorResponse

object AuthErrors {

    // AD Errors

    const val ACCESS_DENIED = "access_denied"

    const val INVALID_REQUEST = "invalid_request"

    const val TEMPORARILY_UNAVAILABLE = "temporarily_unavailable"

    const val SERVER_ERROR_AD = "server_error"

    const val NO_USER = 250

    private const val NO_CURRENT_USER_ERROR = "no_logged_in_user"

    private const val NO_CURRENT_USER_MESSAGE = "User is not logged in"

    /**
     * One shared instance is built when the object is first used; its code is NO_USER, 250.
     */
    val NO_CURRENT_USER_RESPONSE = ApiResult.GenericError(
        code = NO_USER, ErrorResponse(NO_CURRENT_USER_ERROR, NO_CURRENT_USER_MESSAGE)
    )

    const val FAILED_TOKEN_LOGIN = 410

    private const val LOGIN_ERROR_ERROR = "token_login_error"

    private const val LOGIN_ERROR_MESSAGE = "Failed to log in token user"

    /**
     * Built the same way, with code FAILED_TOKEN_LOGIN, 410.
     */
    val FAILED_TOKEN_LOGIN_ERROR = ApiResult.GenericError(
        code = FAILED_TOKEN_LOGIN, ErrorResponse(LOGIN_ERROR_ERROR, LOGIN_ERROR_MESSAGE)
    )

    const val INVALID_REFRESH_TOKEN = "RefreshTokenError"

}
