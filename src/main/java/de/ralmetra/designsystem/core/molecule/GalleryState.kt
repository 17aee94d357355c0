/*
 * Gallery scrolling measured in pages: a ScrollableState that also reports the current page and
 * animates, with a spring, to a given page or to the next one.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.ScrollableState

interface GalleryState : ScrollableState {

    val currentPage: Int

    suspend fun animateToPage(
        page: Int,
        animationSpec: SpringSpec<Float>,
    )

    suspend fun animateToNextPage(
        animationSpec: SpringSpec<Float>,
    )
}
