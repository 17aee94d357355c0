/*
 * Holds three optional order entry fields, each null by default, serialized with
 * kotlinx.serialization.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderEntryUpdateDto(
    val ean: String? = null,
    val quantity: Long? = null,
    val entryNumber: Int? = null
)
