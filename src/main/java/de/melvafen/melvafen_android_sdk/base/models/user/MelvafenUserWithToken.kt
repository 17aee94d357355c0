/*
 * Splits a user-with-token payload into a plain MelvafenUser and an optional TokenResponse.
 */
package de.melvafen.melvafen_android_sdk.base.models.user

import de.melvafen.melvafen_android_sdk.base.models.network.response.custom.TokenResponse

data class MelvafenUserWithToken(
    val id: String,
    val email: String,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: String? = null
) {
    /**
     * Only id and email are copied, so the other user fields take their defaults.
     */
    internal val melvafenUser: MelvafenUser
        get() = MelvafenUser(id, email)

    // Null unless access token, refresh token and expiry are all present
    internal val tokenResponse: TokenResponse?
        get() {
            return accessToken?.let {
                refreshToken?.let {
                    expiresIn?.let {
                        // Argument order is access token, expiry, refresh token.
                        TokenResponse(accessToken, expiresIn, refreshToken)
                    }
                }
            }
        }
}
