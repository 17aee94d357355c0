package de.ralmetra.app.android.business

import de.ralmetra.app.core.consent.Consent
import kotlinx.serialization.Serializable

@Serializable
data class AirshipConsentState(
    val value: Consent.State
)
