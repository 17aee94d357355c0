/*
 * Reports whether the view is shown and at least partly inside the display's bounds.
 */
package com.fentavio.peltedor.zentabex.core

import android.content.Context
import android.graphics.Rect

internal class ViewVisibilityFunction(private val context: Context, private val view: STRZentaBexView) : () -> Boolean {
    override fun invoke(): Boolean {
        // A hidden, fully transparent or detached view counts as not visible without any
        // measuring.
        if (view.visibility == android.view.View.VISIBLE && view.alpha != 0.0f && view.parent != null) {

            val rect = Rect()
            view.getGlobalVisibleRect(rect)

            val screenRect = context.resources.displayMetrics.run {
                Rect(0, 0, widthPixels, heightPixels)
            }
            // For example, a rect from 0,2500 to 1080,2700 misses a 1080x2400 display, giving
            // false.
            return rect.intersect(screenRect)
        }
        return false
    }
}
