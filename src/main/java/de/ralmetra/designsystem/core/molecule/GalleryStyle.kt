/*
 * Spacing options for a gallery: a flat style with caller-chosen page and content spacing, or a
 * lens style with fixed values.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface GalleryStyle {
    val pageSpacing: Dp
    val contentSpacing: Dp

    data class Flat(
        override val pageSpacing: Dp,
        override val contentSpacing: Dp,
    ) : GalleryStyle

    /**
     * A plain class, so two instances are never equal, unlike the data class Flat. Page spacing is
     * 0 dp and content spacing is 16 dp.
     */
    class LensScrolling : GalleryStyle {
        override val pageSpacing: Dp = 0.dp
        override val contentSpacing: Dp = 16.dp
    }
}
