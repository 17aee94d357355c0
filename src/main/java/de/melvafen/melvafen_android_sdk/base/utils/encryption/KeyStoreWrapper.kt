/*
 * Wraps the Android Keystore to create, look up and delete 256-bit AES keys by alias, set up for
 * CBC with PKCS7 padding, and passes the key to CipherWrapper for encryption and decryption. The
 * keystore is loaded once, when the object is first accessed. encrypt and decrypt fetch the key
 * for the alias or generate it if it is missing, so callers need not call checkAndCreateMasterKey
 * first.
 */
package de.melvafen.melvafen_android_sdk.base.utils.encryption

import android.annotation.SuppressLint
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Suppresses the lint warning about a Context stored in a static object field.
 */
@SuppressLint("StaticFieldLeak")
internal object KeyStoreWrapper {
    private val keyStore: KeyStore = createAndroidKeyStore()
    private var context: Context? = null

    private fun createAndroidKeyStore(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply {
            // A KeyStore must be loaded before use; AndroidKeyStore takes no input stream or
            // password, hence null.
            load(null)
        }

    private fun createAndroidSymmetricKey(masterEntryAlias: String): SecretKey? {
        try {
            val keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

            val keyGenParameterSpec =
                KeyGenParameterSpec.Builder(
                    masterEntryAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setKeySize(256)
                    .setUserAuthenticationRequired(false)

            keyGenerator.init(keyGenParameterSpec.build())
            return keyGenerator.generateKey()
        } catch (e: Exception) {
            Log.e("Failed to generate AndroidKeyStore Symmetric key with exception", e.message, e.fillInStackTrace())
        }
        // Reached only when generation threw. The error has been logged and the caller gets null.
        return null
    }

    private fun getAndroidKeyStoreSymmetricKey(masterEntryAlias: String): SecretKey? {
        return if (keyStore.containsAlias(masterEntryAlias)) {
            // Keystore secret keys have no password, hence null. The nullable cast yields null if
            // the entry is absent.
            keyStore.getKey(masterEntryAlias, null) as SecretKey?
        } else {
            createAndroidSymmetricKey(masterEntryAlias)
        }
    }

    private fun removeAndroidKeyStoreKey(masterEntryAlias: String) {
        keyStore.deleteEntry(masterEntryAlias)
    }

    /**
     * Creates the key and discards it, so repeat calls with an existing alias do nothing.
     */
    fun checkAndCreateMasterKey(alias: String) {
        if (!keyStore.containsAlias(alias)) {
            createAndroidSymmetricKey(alias)
        }
    }

    fun decrypt(data: ByteArray, ivBytes: ByteArray, alias: String): String? {
        val key = getAndroidKeyStoreSymmetricKey(alias)
        // The key and ivBytes must match those used by encrypt for the original plaintext to come
        // back.
        return CipherWrapper.getSymmetricInstance().decrypt(data, ivBytes, key)
    }

    fun encrypt(data: String, alias: String): Pair<ByteArray, ByteArray> {
        val key = getAndroidKeyStoreSymmetricKey(alias)
        return CipherWrapper.getSymmetricInstance().encrypt(data, key)
    }

    /**
     * Data encrypted under the removed key can no longer be decrypted. The next encrypt or decrypt
     * with this alias generates a new key.
     */
    fun removeMasterKey(alias: String) {
        removeAndroidKeyStoreKey(alias)
    }

    fun setContext(context: Context) {
        this.context = context
    }
}
