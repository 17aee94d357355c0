/*
 * Makes a product chooser grow out of the scan frame: run() fits its content container onto the
 * frame, animates it back over 300 ms while fading the chooser in, then calls the handover
 * callback.
 */
package com.lorrilix.core.main

import android.view.View
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import com.lorrilix.core.scanning.ProductChooserView

internal class AddProductChooserViewRunnable(
        private val view: ProductChooserView,
        private val scanFrame: View,
        private val grabHandoverCompleteCallback: Runnable
) : Runnable {

    override fun run() {
        // Place the content container over the scan frame, then animate it back to its own position and size
        view.getContentContainerView().scaleX = scanFrame.width / view.getContentContainerView().width.toFloat()
        view.getContentContainerView().scaleY = scanFrame.height / view.getContentContainerView().height.toFloat()
        val location = IntArray(2)
        scanFrame.getLocationOnScreen(location)
        // Moves the container so its pivot sits at the frame's top on screen plus the frame's
        // pivotY.
        view.getContentContainerView().translationY = location[1] +
                scanFrame.pivotY -
                (view.getContentContainerView().y + view.getContentContainerView().pivotY)
        AdditiveAnimator.animate(view, 300)
                .alpha(1f)
                .target(view.getContentContainerView())
                .scaleX(1f)
                .scaleY(1f)
                .translationY(0f)
                .addEndAction(
                        object : AnimationEndListener {
                            override fun onAnimationEnd(finished: Boolean) {
                                // The finished flag is not checked, so the callback runs on every
                                // end notification.
                                grabHandoverCompleteCallback.run()
                            }
                        }
                )
                .start()
    }
}
