package de.melvafen.melvafen_android_sdk.base.repositories

import android.content.Context

import de.melvafen.melvafen_android_sdk.base.models.encryption.EncryptedTokenResponse

/**
 * Repository for persisting the encrypted token response
 */
internal object TokenRepository : Repository(RepositoryConfig.MELVAFEN_TOKEN_REPOSITORY) {
    //region Aliases
    /** Alias for access token shared preferences entry  */
    private const val ACCESS_TOKEN_ALIAS: String = "access_token"
    /** Alias for token expiration shared preferences entry  */
    private const val EXPIRES_IN_ALIAS: String = "expires_in"
    /** Alias for refresh token shared preferences entry  */
    private const val REFRESH_TOKEN_ALIAS: String = "refresh_token"
    /** Alias for token creation date preference entry  */
    private const val CREATED: String = "created"
    //endregion

    /**
     * Deletes all token entries from preferences
     *
     * @param context Android context necessary for preference access
     */
    fun deleteToken(context: Context) =
        getSharedPrefEditor(context = context).apply {
            // Only the main entries are removed, and the "_iv" entries written by
            // setEncryptedProperty remain. getEncryptedProperty returns null while a main entry is
            // missing, so the token reads as absent.
            remove(ACCESS_TOKEN_ALIAS)
            remove(EXPIRES_IN_ALIAS)
            remove(REFRESH_TOKEN_ALIAS)
            remove(CREATED)
        }.apply()

    /**
     * Retrieves encrypted token response from preferences
     *
     * @param context Android context necessary for preference access
     */
    fun getEncryptedTokenProperties(context: Context): EncryptedTokenResponse? =
        getEncryptedProperty(ACCESS_TOKEN_ALIAS, context = context)?.let { encryptedAccessTokenData ->
            getEncryptedProperty(REFRESH_TOKEN_ALIAS, context = context)?.let { encryptedRefreshTokenData ->
                getStringProperty(EXPIRES_IN_ALIAS, context = context)?.let { expiration ->
                    getStringProperty(CREATED, context = context)?.let { created ->
                        return@getEncryptedTokenProperties EncryptedTokenResponse(
                            accessToken = encryptedAccessTokenData,
                            expiresIn = expiration,
                            refreshToken = encryptedRefreshTokenData,
                            created = created
                        )
                    }
                }
            }
        }

    /**
     * Persists encrypted token response to preferences. Overwrites all existing entries
     *
     * @param encryptedTokenResponse Token response to be persisted
     * @param context Android context necessary for preference access
     */
    fun setEncryptedTokenProperties(encryptedTokenResponse: EncryptedTokenResponse, context: Context) {
        // Each setter opens its own editor and applies on its own, so this is four separate edits,
        // not one atomic write. getEncryptedTokenProperties returns null unless all four entries
        // and both IVs are present.
        setEncryptedProperty(ACCESS_TOKEN_ALIAS, encryptedTokenResponse.accessToken, context = context)
        setStringProperty(EXPIRES_IN_ALIAS, encryptedTokenResponse.expiresIn, context = context)
        setEncryptedProperty(REFRESH_TOKEN_ALIAS, encryptedTokenResponse.refreshToken, context = context)
        setStringProperty(CREATED, encryptedTokenResponse.created, context = context)
    }
}
