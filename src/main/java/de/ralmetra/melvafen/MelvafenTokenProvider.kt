package de.ralmetra.melvafen

/**
 * A provider for Melvafen user tokens.
 */
interface MelvafenTokenProvider {
    /**
     * Fetches a new Melvafen user token.
     * @return The token, or null if no token could be fetched.
     */
    suspend fun fetchToken(): TokenUser?

    /**
     * Collection of tokens specific to one user.
     * @param accessToken The access token.
     * @param refreshToken The refresh token.
     * @param expiresIn The expiry of the access token.
     */
    data class TokenUser(
        val accessToken: String,
        val refreshToken: String,
        val expiresIn: Int
    )
}
