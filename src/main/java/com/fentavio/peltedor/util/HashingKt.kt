/*
 * Returns the 16-byte MD5 digest of the string's UTF-8 bytes.
 */
package com.fentavio.peltedor.util

import java.security.MessageDigest

@Suppress("NOTHING_TO_INLINE")
internal inline fun md5Bytes(str: String): ByteArray = MessageDigest.getInstance("MD5")
    .digest(str.toByteArray(charset = Charsets.UTF_8))
