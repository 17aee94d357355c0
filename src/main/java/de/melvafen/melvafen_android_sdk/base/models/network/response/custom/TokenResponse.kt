/*
 * Carries access and refresh tokens with their expiry; only created is mutable and has a default.
 */
package de.melvafen.melvafen_android_sdk.base.models.network.response.custom

import androidx.annotation.Keep

@Keep
data class TokenResponse(
    val accessToken: String,
    val expiresIn: String,
    val refreshToken: String,
    var created: String = ""
)
