package de.ralmetra.app.persistence.model

/**
 * Average rating and number of ratings.
 */
data class RatingEntity(
    val average: Double,
    val quantity: Int
)
