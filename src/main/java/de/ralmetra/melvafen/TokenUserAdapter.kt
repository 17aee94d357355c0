/*
 * Holds the three token strings that login copies into an SDK TokenUser.
 */
package de.ralmetra.melvafen

internal data class TokenUserAdapter(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: String,
)
