package de.melvafen.melvafen_android_sdk.base.utils.encryption

import de.melvafen.melvafen_android_sdk.base.models.encryption.EncryptedDataSet
import de.melvafen.melvafen_android_sdk.base.models.encryption.EncryptedTokenResponse
import de.melvafen.melvafen_android_sdk.base.models.network.response.custom.TokenResponse

internal object TokenEncryptionUtils {
    private const val TOKEN_ENCRYPTION_ALIAS = "TOKEN_ENCRYPTION_ALIAS"

    /** Encrypt [data] with the token encryption key */
    private fun encryptTokenData(data: String): EncryptedDataSet {
        return EncryptedDataSet(KeyStoreWrapper.encrypt(data, TOKEN_ENCRYPTION_ALIAS))
    }

    /** Decrypt [encryptedToken] */
    private fun decryptTokenData(encryptedToken: EncryptedDataSet): String? {
        return KeyStoreWrapper.decrypt(
            data = encryptedToken.data,
            ivBytes = encryptedToken.ivBytes,
            alias = TOKEN_ENCRYPTION_ALIAS
        )
    }

    /** Precheck if the [TOKEN_ENCRYPTION_ALIAS] entry exists and initialize a new encryption key */
    fun createTokenEncryptionKey() = KeyStoreWrapper.checkAndCreateMasterKey(TOKEN_ENCRYPTION_ALIAS)

    /** Decrypt [encryptedTokenResponse] to retrieve the [TokenResponse] */
    fun decryptToken(encryptedTokenResponse: EncryptedTokenResponse): TokenResponse? {
        val accessToken =
            decryptTokenData(encryptedTokenResponse.accessToken) ?: return null
        val refreshToken =
            decryptTokenData(encryptedTokenResponse.refreshToken) ?: return null

        return TokenResponse(
            accessToken = accessToken,
            expiresIn = encryptedTokenResponse.expiresIn,
            refreshToken = refreshToken,
            created = encryptedTokenResponse.created
        )
    }

    /** Encrypt [tokenResponse] into an [EncryptedTokenResponse] */
    fun encryptTokenResponse(tokenResponse: TokenResponse): EncryptedTokenResponse {
        return EncryptedTokenResponse(
            accessToken = encryptTokenData(tokenResponse.accessToken),
            expiresIn = tokenResponse.expiresIn,
            refreshToken = encryptTokenData(tokenResponse.refreshToken),
            created = tokenResponse.created
        )
    }

    /** Update the encryption key used in the keyStore to encrypt the token response */
    fun updateEncryptionKey() {
        KeyStoreWrapper.removeMasterKey(TOKEN_ENCRYPTION_ALIAS)
        KeyStoreWrapper.checkAndCreateMasterKey(TOKEN_ENCRYPTION_ALIAS)
    }
}
