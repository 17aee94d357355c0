/*
 * Checks whether a generic API error's code equals RefreshTokenError.
 */
package de.melvafen.melvafen_android_sdk.base.extensions.user

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult

fun ApiResult.GenericError.isExpiredRefreshTokenError(): Boolean {
    // A null error gives false.
    return error?.code == "RefreshTokenError"
}
