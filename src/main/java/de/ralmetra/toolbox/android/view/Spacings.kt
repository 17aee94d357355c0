/*
 * Spacing on four sides, applied to a view as padding or as layout margins.
 */
package de.ralmetra.toolbox.android.view

import android.view.View
import android.view.ViewGroup

data class Spacings(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) {

    /**
     * Horizontal 8 and vertical 4 give left 8, top 4, right 8 and bottom 4.
     */
    constructor(horizontal: Int = 0, vertical: Int = 0) : this(horizontal, vertical, horizontal, vertical)

    companion object
}

fun View.applyPadding(paddings: Spacings) {
    setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
}

fun View.applyMargins(spacings: Spacings) {
    // The cast throws unless the layout params support margins; reassigning them makes the new
    // margins take effect.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    with(spacings) { params.setMargins(left, top, right, bottom) }
    layoutParams = params
}
