package de.melvafen.melvafen_android_sdk.base.utils.encryption

import android.util.Log

import java.security.GeneralSecurityException
import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Wraps a [Cipher] of the given transformation; the symmetric one matches the AES/CBC/PKCS7 keys
 * that [KeyStoreWrapper] creates.
 */
internal class CipherWrapper private constructor(private val transformation: String) {

    /** Encrypts [data] (UTF-8) with [key]; returns the cipher text and the IV the cipher chose. */
    fun encrypt(data: String, key: Key?): Pair<ByteArray, ByteArray> {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return Pair(encrypted, cipher.iv)
    }

    /** Decrypts [data] with [key] and [ivBytes]; null when the key is missing or doesn't fit. */
    fun decrypt(data: ByteArray, ivBytes: ByteArray, key: Key?): String? {
        if (key == null) return null
        return try {
            val cipher = Cipher.getInstance(transformation)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivBytes))
            String(cipher.doFinal(data), Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            Log.w("[Melvafen SDK]", "Failed to decrypt data: ${e.message}")
            null
        }
    }

    companion object {
        private const val TRANSFORMATION_SYMMETRIC = "AES/CBC/PKCS7Padding"

        fun getSymmetricInstance(): CipherWrapper = CipherWrapper(TRANSFORMATION_SYMMETRIC)
    }
}
