package de.ralmetra.app.android.business

import de.ralmetra.app.web.account.model.AdMeRequestDto
import kotlinx.serialization.Serializable

/**
 * The request may be null, but with no default value the field must still be present when
 * decoding.
 */
@Serializable
data class LastAdMeRequest(
    val request: AdMeRequestDto?
)
