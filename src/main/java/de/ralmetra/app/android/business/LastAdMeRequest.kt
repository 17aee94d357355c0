package de.ralmetra.app.android.business

import de.ralmetra.app.web.account.model.AdMeRequestDto
import kotlinx.serialization.Serializable

/**
 * The request is null until the first adMe call succeeds.
 */
@Serializable
data class LastAdMeRequest(
    val request: AdMeRequestDto? = null
)
