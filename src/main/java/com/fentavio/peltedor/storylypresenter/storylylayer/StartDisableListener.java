/*
 * When an animation starts, marks the FeedLayer non-interactive and disables both its buttons. The
 * other callbacks are empty.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;

public final class StartDisableListener implements Animator.AnimatorListener {
    public final FeedLayer owner;

    public StartDisableListener(FeedLayer owner) {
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
        // Paired with SlideOutEndListener or CancelEnableListener, which set these three back.
        owner.interactive = false;
        FeedLayer.getSecondaryButton(owner).setEnabled(false);
        FeedLayer.getPrimaryButton(owner).setEnabled(false);
    }
}
