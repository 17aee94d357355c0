/*
 * Serializable holder of one optional status string, null by default.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

@Serializable
data class CartMergeResponseDto(
    val status: String? = null,
)
