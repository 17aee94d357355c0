/*
 * Listener for an item's fade-out removal animation; when it ends, it restores the view and
 * reports the removal back to the owning RecyclerItemAnimator.
 */
package com.fentavio.peltedor.util.recyclerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

internal class FadeOutAnimatorListener(
    private val view: View,
    private val animator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val itemAnimator: RecyclerItemAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Detaches itself so later animations on the view's reused ViewPropertyAnimator don't call
        // it again.
        animator.setListener(null)
        view.alpha = 1F
        // A failing dispatch is only logged, so the holder still leaves removingHolders and the
        // finish check still runs.
        try {
            itemAnimator.dispatchRemoveFinished(holder)
        } catch (e: Exception) {
            e.printStackTrace()
            itemAnimator.logger.error(e.toString())
        }
        itemAnimator.removingHolders.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
