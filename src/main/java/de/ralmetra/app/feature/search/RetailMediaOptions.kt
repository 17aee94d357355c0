package de.ralmetra.app.feature.search

/**
 * Where a search may place sponsored products: the placement, its type and the result positions.
 */
data class RetailMediaOptions(
    val placementId: String,
    val type: String,
    val positions: IntArray,
)
