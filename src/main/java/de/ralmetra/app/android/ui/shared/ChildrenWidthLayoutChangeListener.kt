/*
 * Resizes every child of a view group to one width, which a callback picks after looking at those
 * children. The resizing happens on the next layout change and only once per registration.
 */
package de.ralmetra.app.android.ui.shared

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

internal class ChildrenWidthLayoutChangeListener(
    private val view: View,
    private val callback: (Sequence<View>) -> Int?
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener detaches itself first, so it runs once per registration and the resizing
        // below cannot trigger it again.
        view.removeOnLayoutChangeListener(this)

        // The view given to the constructor, not the parameter, must be a ViewGroup, or this cast
        // throws ClassCastException.
        val viewGroup = this.view as ViewGroup
        val children = viewGroup.children

        // A null result leaves all children untouched. For example, a callback that returns 240
        // gives each child a width of 240.
        val width = callback(children) ?: return

        for (child in viewGroup.children) {
            val layoutParams = child.layoutParams
            layoutParams.width = width
            // Assigning the params back, rather than only changing them, makes the child request a
            // new layout.
            child.layoutParams = layoutParams
        }
    }
}
