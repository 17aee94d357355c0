package de.ralmetra.app.android.core

import android.view.animation.Animation

/**
 * To provide default implementations for AnimationListener.
 */
open class AnimationListenerAdapter : Animation.AnimationListener {
    /**
     * Overrides in an open class stay open, so subclasses implement only the callbacks they need.
     */
    override fun onAnimationEnd(animation: Animation?) {
        // default empty implementation
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // default empty implementation
    }

    override fun onAnimationStart(animation: Animation?) {
        // default empty implementation
    }
}
