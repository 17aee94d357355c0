package de.ralmetra.env

import de.ralmetra.toolbox.android.text.toUri

/**
 * When a prefix applies, only the encoded path of this URL is appended to it; otherwise the URL is
 * returned unchanged.
 */
internal fun String.toMockUrl(): String {
    val prefix =
        "".takeIf { "".isNotEmpty() && RsmEnv.current.isInternalEnv() }
    return prefix
        ?.let {
            it + toUri().encodedPath
        }
        ?: this
}
