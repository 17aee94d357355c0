/*
 * Serializable request body that pairs an account hash and ad id with an enabled flag, all of
 * which are required when decoding.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class AdMeRequestDto(
    val accountHash: String,
    val adId: String,
    val enabled: Boolean
)
