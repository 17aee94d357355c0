/*
 * Disables only the owner's primary button when an animation starts. The other callbacks do
 * nothing.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;

public final class StartDisableButtonListener implements Animator.AnimatorListener {
    public final FeedLayer owner;

    public StartDisableButtonListener(FeedLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The secondary button and the interactive flag stay as they are. Something else, such as
        // EndEnableListener, re-enables this button.
        FeedLayer.getPrimaryButton(owner).setEnabled(false);
    }
}
