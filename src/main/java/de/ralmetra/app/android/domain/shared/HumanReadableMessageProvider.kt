/*
 * Exposes a message as a CharSequence, so plain or styled text both fit.
 */
package de.ralmetra.app.android.domain.shared

interface HumanReadableMessageProvider {
    val message: CharSequence
}
