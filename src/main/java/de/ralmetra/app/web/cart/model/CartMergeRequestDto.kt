/*
 * Serializable holder of three optional string identifiers, each null when missing from input.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

@Serializable
data class CartMergeRequestDto(
    val fromContactId: String? = null,
    val toContactId: String? = null,
    val toSsoCustomerNumber: String? = null,
)
