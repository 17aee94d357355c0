/*
 * Holds a product's price fields for kotlinx.serialization; each field is nullable and defaults to
 * null, so missing keys still decode.
 */
package de.ralmetra.app.web.product.model

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PreisDto(
    @Contextual val verkaufspreis: BigDecimal? = null,
    val streichpreis: Double? = null,
    val grundpreis: Double? = null,
    val waehrung: String? = null,
    val grundpreisBasisGroesse: Int? = null,
    val grundpreisEinheit: String? = null,
    val promotionLabel: String? = null,
    val isStreichpreisUvp: Boolean? = null
)
