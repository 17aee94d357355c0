/*
 * Holds encrypted access and refresh tokens, with expiry and creation kept as plain strings.
 */
package de.melvafen.melvafen_android_sdk.base.models.encryption

data class EncryptedTokenResponse(
    val accessToken: EncryptedDataSet,
    val expiresIn: String,
    val refreshToken: EncryptedDataSet,
    val created: String
)
