package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

/** `bewertung` block: average rating and number of ratings. */
@Serializable
public data class BewertungDto(
    public val mittelwert: Double,
    public val anzahl: Int,
)
