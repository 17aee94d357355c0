/*
 * Holds a user's tokens and expiry, and converts them to a TokenResponse.
 */
package de.melvafen.melvafen_android_sdk.base.models.user

import de.melvafen.melvafen_android_sdk.base.models.network.response.custom.TokenResponse

data class TokenUser(val accessToken: String,
                     val refreshToken: String,
                     val expiresIn: String) {

    internal fun toTokenResponse(): TokenResponse {
        // Passes expiresIn before refreshToken, unlike this class's field order.
        return TokenResponse(accessToken, expiresIn, refreshToken)
    }

}
