package com.fentavio.peltedor.analytics

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells whether [view] is on screen for impressions: shown, not transparent, in a focused window
 * and inside the display. When it comes into sight (the host scrolls it in, the window regains
 * focus), [targetView] is laid out again, which reports the impressions of what it shows.
 */
internal class VisibilityChecker(private val context: Context, private val view: View) {

    /** The view whose items are counted (the bar of groups); null while it is being replaced. */
    var targetView: View? = null

    private var hasWindowFocus = true
    private var wasVisible = false

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { onChanged() }

    fun checkVisibility(): Boolean {
        if (!hasWindowFocus || !view.isShown || view.alpha == 0f || view.parent == null) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        val screenRect = context.resources.displayMetrics.run { Rect(0, 0, widthPixels, heightPixels) }
        return rect.intersect(screenRect)
    }

    fun attach() {
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        wasVisible = false
    }

    fun detach() {
        view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    fun updateWindowFocus(hasWindowFocus: Boolean) {
        this.hasWindowFocus = hasWindowFocus
        onChanged()
    }

    private fun onChanged() {
        val isVisible = checkVisibility()
        if (isVisible && !wasVisible) targetView?.requestLayout()
        wasVisible = isVisible
    }
}
