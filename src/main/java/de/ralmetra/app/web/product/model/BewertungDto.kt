/*
 * Serializable rating data whose two nullable fields default to null when absent.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.Serializable

@Serializable
data class BewertungDto(
    val mittelwert: Double? = null,
    val anzahl: Int? = null,
)
