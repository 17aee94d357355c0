/*
 * Wraps RecyclerView scroll callbacks into simpler listeners that receive ScrollState or
 * ScrollDirection values instead of raw integers.
 */
package de.ralmetra.app.android.ui.shared

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds an OnScrollListener that reports the current [ScrollState]
 */
fun RecyclerView.onScrollStateChanged(
    listener: ((state: ScrollState) -> Unit)
) {
    // Each call registers one more listener alongside any already added.
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Only SCROLL_STATE_IDLE maps to IDLE; dragging and settling both map to
                // SCROLLING.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> listener(ScrollState.IDLE)
                    else -> listener(ScrollState.SCROLLING)
                }
            }
        }
    )
}

/**
 * Adds an OnScrollListener that reports the [ScrollDirection]
 * and distance of each scroll
 */
fun RecyclerView.onScrolled(
    listener: ((direction: ScrollDirection, delta: Int) -> Unit)
) {
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Only dy is used: positive gives UP, zero or negative gives DOWN, always with the
                // absolute value, so dy = -12 reports DOWN, 12 and dy = 0 reports DOWN, 0.
                when {
                    dy > 0 -> listener(ScrollDirection.UP, Math.abs(dy))
                    else -> listener(ScrollDirection.DOWN, Math.abs(dy))
                }
            }
        }
    )
}
