package com.fentavio.peltedor.util

import android.net.Uri

/**
 * Extract Origin (scheme, host and port) from given urlString and return as a String,
 * or null if the url has no scheme or host
 */
internal fun extractOrigin(urlString: String): String? {
    val uri = Uri.parse(urlString) ?: return null

    val host = uri.host ?: return null
    val scheme = uri.scheme ?: return null
    // Uri reports -1 when no port is given, so the port is appended only if it is written
    // explicitly; default ports are never added.
    val port: Int? = uri.port.takeUnless { it == -1 }

    return buildString {
        append(scheme)
        append("://")
        append(host)
        port?.let {
            append(":$it")
        }
    }
}
