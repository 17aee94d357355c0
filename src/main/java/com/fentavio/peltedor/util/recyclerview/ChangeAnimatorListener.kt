package com.fentavio.peltedor.util.recyclerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Ends one side of a change: the old view fading out ([oldItem] true) or the new view fading in.
 */
internal class ChangeAnimatorListener(
    private val itemAnimator: RecyclerItemAnimator,
    private val changeInfo: RecyclerItemAnimator.ChangeInfo,
    private val animator: ViewPropertyAnimator,
    private val view: View,
    private val oldItem: Boolean,
) : AnimatorListenerAdapter() {
    private val holder get() = if (oldItem) changeInfo.oldHolder else changeInfo.newHolder

    override fun onAnimationStart(animation: Animator) {
        holder?.let { itemAnimator.dispatchChangeStarting(it, oldItem) }
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.setListener(null)
        // The view is reset, as it may be reused for another item.
        view.alpha = 1F
        view.translationX = 0F
        view.translationY = 0F
        holder?.let {
            itemAnimator.dispatchChangeFinished(it, oldItem)
            itemAnimator.changingHolders.remove(it)
        }
        itemAnimator.dispatchFinishedWhenDone()
    }
}
