/*
 * When an animation ends, clears the owner's transitioning flag and re-enables both buttons.
 * Cancel, repeat and start are ignored.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;

public final class LayerEndEnableListener implements Animator.AnimatorListener {
    public final LayerView owner;

    public LayerEndEnableListener(LayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The flag is cleared before the buttons are re-enabled, so the view leaves the transition
        // state and takes input again in the same step.
        owner.isTransitioning = false;
        LayerView.getPrimaryButton(owner).setEnabled(true);
        LayerView.getSecondaryButton(owner).setEnabled(true);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
