/*
 * Carries price data as a serializable value; the nullable fields default to null, so decoded
 * input may leave them out.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

/**
 * The fields without defaults must be present when decoding.
 */
@Serializable
data class PriceInfoDto(
    val verkaufspreis: Double,
    val streichpreis: Double? = null,
    val isStreichpreisUvp: Boolean,
    val grundpreis: Double? = null,
    val waehrung: String,
    val grundpreisBasisGroesse: Int? = null,
    val grundpreisEinheit: String? = null,
    val promotionLabel: String? = null
)
