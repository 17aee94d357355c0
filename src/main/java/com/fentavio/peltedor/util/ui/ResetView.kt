package com.fentavio.peltedor.util.ui

import android.view.View

/**
 * Puts a page of the vertical feed back in its place after a swipe that did not change the page:
 * no offset, full size, fully shown, no running animation.
 */
internal fun resetView(view: View) {
    view.clearAnimation()
    view.translationX = 0f
    view.translationY = 0f
    view.scaleX = 1f
    view.scaleY = 1f
    view.alpha = 1f
}
