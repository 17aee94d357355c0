/*
 * Ends an added item's fade-in and keeps RecyclerItemAnimator's bookkeeping in step: start and
 * finish are reported through it, and the holder leaves its running additions.
 */
package com.fentavio.peltedor.util.recyclerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Ends the fade-in of an added item.
 */
internal class FadeInAnimatorListener(
    private val view: View,
    private val animator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val itemAnimator: RecyclerItemAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        itemAnimator.dispatchAddStarting(holder)
    }

    /**
     * A cancel, as from endAnimation, would otherwise leave the item part-transparent;
     * onAnimationEnd still follows.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.alpha = 1F
    }

    override fun onAnimationEnd(animation: Animator) {
        // The view's animator is reused by later animations, so this listener is detached first.
        // The holder leaves addingHolders before the check, or isRunning would still count it.
        animator.setListener(null)
        itemAnimator.dispatchAddFinished(holder)
        itemAnimator.addingHolders.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
