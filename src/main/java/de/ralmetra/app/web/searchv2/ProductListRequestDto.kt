/*
 * Serializable payload of EANs; the retail media, session and shopper fields default to null, so
 * they may be omitted.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class ProductListRequestDto(
    val eans: List<String>,
    val retailMediaOptions: RetailMediaOptionsDto? = null,
    val sessionId: String? = null,
    val shopperId: String? = null,
)
