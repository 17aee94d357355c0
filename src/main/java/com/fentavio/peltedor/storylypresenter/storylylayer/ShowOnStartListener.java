/*
 * Makes the owner's state view visible as soon as the animation starts, so it is shown for the
 * whole animation. The other callbacks keep the adapter's empty defaults.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * LayerState showOnStart listener
 */
public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final LayerState owner;

    public ShowOnStartListener(LayerState owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        LayerState.getStateView(owner).setVisibility(View.VISIBLE);
    }
}
