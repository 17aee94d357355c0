/*
 * Listener for an item's move animation, which translates the view by deltaX and deltaY; it undoes
 * the offset on cancel and reports the finished move to RecyclerItemAnimator.
 */
package com.fentavio.peltedor.util.recyclerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

internal class TranslateAnimatorListener(
    private val itemAnimator: RecyclerItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val animator: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Only axes that moved are reset; Android calls onAnimationEnd after a cancel, so the
     * bookkeeping below runs either way.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (deltaX != 0) {
            view.translationX = 0F
        }
        if (deltaY != 0) {
            view.translationY = 0F
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.setListener(null)
        itemAnimator.dispatchMoveFinished(holder)
        itemAnimator.movingHolders.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
