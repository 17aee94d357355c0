package de.ralmetra.app.android.ui.shared

import android.view.animation.Animation

/**
 * Adapter to listen for animation changes without implementing all methods of the interface.
 */
open class AnimationListenerAdapter : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Final, so subclasses cannot react to animation repeats.
     */
    final override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }
}
