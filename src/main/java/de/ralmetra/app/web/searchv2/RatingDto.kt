/*
 * Serializable rating summary holding an average score, a rating count and a rateable flag.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class RatingDto(
    val average: Double,
    val count: Int,
    val isRateable: Boolean,
)
