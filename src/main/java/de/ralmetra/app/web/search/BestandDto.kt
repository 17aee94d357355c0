package de.ralmetra.app.web.search

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * `bestand` block.
 *
 * Only `bestand` is required; the delivery dates and `outOfStockMessage`
 * default to null when they are absent.
 */
@Serializable
public data class BestandDto(
    val bestand: Long,
    val fruehesterLiefertermin: LocalDateTime? = null,
    val spaetesterLiefertermin: LocalDateTime? = null,
    val outOfStockMessage: String? = null,
)
