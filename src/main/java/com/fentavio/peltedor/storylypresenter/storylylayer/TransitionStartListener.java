/*
 * Starts a drawable cross-fade and shows the owner's state view when the animation starts. The
 * other callbacks keep the adapter's defaults.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

/**
 * LayerState state transition listener
 */
public final class TransitionStartListener extends AnimatorListenerAdapter {
    public final TransitionDrawable transitionDrawable;
    public final LayerState owner;

    public TransitionStartListener(TransitionDrawable transitionDrawable, LayerState owner) {
        super();
        this.transitionDrawable = transitionDrawable;
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // TransitionDrawable takes its duration in milliseconds, so the fade runs for 600 ms. This
        // is independent of the animator's own duration.
        transitionDrawable.startTransition(600);
        LayerState.getStateView(owner).setVisibility(View.VISIBLE);
    }
}
