package de.ralmetra.env

import de.ralmetra.toolbox.android.text.toUri

/**
 * When a prefix applies, only the encoded path of this URL is appended to it; otherwise the URL is
 * returned unchanged. The prefix is the system property ralmetra.mockBackendUrl (none when empty) and
 * applies only in an internal environment.
 */
internal fun String.toMockUrl(): String {
    val prefix =
        System.getProperty("ralmetra.mockBackendUrl", "").takeIf { it.isNotEmpty() && RsmEnv.current.isInternalEnv() }
    return prefix
        ?.let {
            it + toUri().encodedPath
        }
        ?: this
}
