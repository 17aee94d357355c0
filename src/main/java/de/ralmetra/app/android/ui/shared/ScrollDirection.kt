/*
 * Direction reported by RecyclerView.onScrolled for each scroll step.
 */
package de.ralmetra.app.android.ui.shared

enum class ScrollDirection {
    UP, DOWN
}
