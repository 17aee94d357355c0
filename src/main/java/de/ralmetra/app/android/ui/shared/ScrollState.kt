/*
 * Two-value scroll state that RecyclerView.onScrollStateChanged reports to its listener.
 */
package de.ralmetra.app.android.ui.shared

enum class ScrollState {
    SCROLLING, IDLE
}
