/*
 * Keeps the SDK session usable. ensureAuthenticated asks TokenProvider for an access token, and
 * for the two recoverable failures it hands off to login. login builds a TokenUser from the
 * caller's TokenUserAdapter and passes it to AuthProvider. getCurrentUser is only called inside
 * login, so callers supply tokens only when the SDK needs them. Both methods log success through
 * Timber and report failure by throwing.
 */
package de.ralmetra.melvafen

import de.melvafen.melvafen_android_sdk.base.config.errors.AuthErrors
import de.melvafen.melvafen_android_sdk.base.extensions.user.isExpiredRefreshTokenError
import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.user.TokenUser
import de.melvafen.melvafen_android_sdk.base.provider.AuthProvider
import de.melvafen.melvafen_android_sdk.base.provider.TokenProvider
import timber.log.Timber

internal object SdkAuthUtils {
    /**
     * Ensures the SDK holds a usable access token. Only two failures are recovered by logging in
     * again with tokens from getCurrentUser: no current user, or an expired refresh token. Network
     * and other errors throw MelvafenApiException.
     */
    suspend fun ensureAuthenticated(getCurrentUser: suspend () -> TokenUserAdapter) {
        val tokenResult = TokenProvider.getAccessToken()

        /**
         * Evaluating the result of retrieving the access token from the SDK.
         */
        when (tokenResult) {
            ApiResult.EmptySuccess,
            is ApiResult.Success,
                -> Timber.d("Access token is valid. It might have just been refreshed.")
            // A network error is not retried with a login, and the raw result is carried in the
            // exception so callers can inspect it.
            ApiResult.NetworkError -> throw MelvafenApiException(
                "Network error while getting access token from SDK.",
                tokenResult,
            )
            is ApiResult.GenericError -> when (tokenResult.code) {
                // The SDK's no-current-user error is matched by code first. Any other code falls
                // through to the expired-refresh-token check.
                AuthErrors.NO_CURRENT_USER_RESPONSE.code -> {
                    login("No current user in the SDK.", getCurrentUser)
                }
                else -> when {
                    tokenResult.isExpiredRefreshTokenError() -> {
                        login("Refresh token is expired.", getCurrentUser)
                    }
                    else -> throw MelvafenApiException(
                        "Generic error while getting access token from SDK.",
                        tokenResult,
                    )
                }
            }
        }
    }

    /**
     * The reason is the log prefix and the exception message, so "Refresh token is expired." logs
     * as "Refresh token is expired. Attempting login."
     */
    suspend fun login(
        reason: String,
        getCurrentUser: suspend () -> TokenUserAdapter,
    ) {
        Timber.d("%s Attempting login.", reason)

        val currentUser = getCurrentUser()
        // All three values are Strings passed by position, so the compiler would not catch a
        // swapped order.
        val tokenUser = TokenUser(
            currentUser.accessToken,
            currentUser.refreshToken,
            currentUser.expiresIn,
        )
        val page = AuthProvider.loginTokenUser(tokenUser)
        when (page) {
            ApiResult.EmptySuccess,
            is ApiResult.Success,
                -> Timber.d("Login attempt was successful: %s", page)
            is ApiResult.GenericError -> throw MelvafenLoginException(reason, page)
            ApiResult.NetworkError -> throw MelvafenLoginException(reason, page)
        }
    }
}
