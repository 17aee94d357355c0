/*
 * Input to the indicator: item count and highlighted index.
 */
package de.ralmetra.designsystem.core.molecule

data class GalleryPagingData(
    val itemCount: Int,
    val selectedItem: Int,
)
