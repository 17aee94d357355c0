/*
 * Default gallery look: flat style with 8 dp page spacing and 16 dp content spacing, and black
 * dots.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.ui.unit.dp

object GalleryDefaults {

    val flatStyle = GalleryStyle.Flat(8.dp, 16.dp)

    val pagingStyle = GalleryPagingStyle.BlackDots
}
