/*
 * Pairs an EAN with a sort index; each is null when absent.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

@Serializable
data class SortIndexDto(
    val ean: String? = null,
    val sortIndex: Int? = null
)
