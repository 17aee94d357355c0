package de.ralmetra.app.feature.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a search may place sponsored products: the placement, its type and the result positions.
 */
@Parcelize
data class RetailMediaOptions(
    val placementId: String,
    val type: String,
    val positions: IntArray,
) : Parcelable
