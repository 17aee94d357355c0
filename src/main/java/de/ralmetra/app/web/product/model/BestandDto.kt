/*
 * Serializable stock data for a product; every field is optional and defaults to null when absent.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class BestandDto(
    val deliveryTimeOverride: String? = null,
    val bestand: Long? = null,
    @Contextual val fruehesterLiefertermin: Date? = null,
    @Contextual val spaetesterLiefertermin: Date? = null,
    val outOfStockMessage: String? = null
)
