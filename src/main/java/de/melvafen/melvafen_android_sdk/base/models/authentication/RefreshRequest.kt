/*
 * Pairs a refresh token with a client id as an immutable value.
 */
package de.melvafen.melvafen_android_sdk.base.models.authentication

data class RefreshRequest(
    val refreshToken: String,
    val clientId: String
) {

    /**
     * Prints both fields in the data-class layout.
     */
    override fun toString(): String {
        return "RefreshRequest(refreshToken=$refreshToken, clientId=$clientId)"
    }
}
