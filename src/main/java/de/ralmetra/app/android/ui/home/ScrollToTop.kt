package de.ralmetra.app.android.ui.home

import androidx.compose.foundation.ScrollState

/**
 * Scrolls the home screen back to the top.
 */
internal suspend fun scrollToTop(scrollState: ScrollState) {
    // Declared suspend, so callers need a running coroutine.
    scrollState.animateScrollTo(0)
}
