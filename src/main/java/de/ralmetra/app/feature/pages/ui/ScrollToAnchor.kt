package de.ralmetra.app.feature.pages.ui

import androidx.compose.foundation.ScrollState
import kotlin.math.max

// Stops 40 px above the anchor, never scrolling past the top.
suspend fun scrollToAnchor(pos: Float, scrollState: ScrollState) {
    // For example, a position of 25.7 becomes 25 - 40 = -15, which is clamped to 0; a position of
    // 300.9 scrolls to 260.
    scrollState.scrollTo(max(0, pos.toInt() - 40))
}
