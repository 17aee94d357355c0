/*
 * Serializable wrapper for one consent decision; Default starts in the PENDING state until a
 * decision is made.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.core.consent.Consent
import kotlinx.serialization.Serializable

@Serializable
data class AirshipConsentState(
    val state: Consent.State
) {
    companion object {
        /** No decision stored yet. */
        val Default = AirshipConsentState(Consent.State.PENDING)
    }
}
