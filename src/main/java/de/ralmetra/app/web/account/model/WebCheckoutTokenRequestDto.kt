/*
 * Serializable request payload that wraps a single token string.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class WebCheckoutTokenRequestDto(
    val token: String,
)
