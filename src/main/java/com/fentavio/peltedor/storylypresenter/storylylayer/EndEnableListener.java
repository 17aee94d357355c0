/*
 * When an animation ends, re-enables only the owner's primary button. Cancel, repeat and start are
 * ignored.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;

public final class EndEnableListener implements Animator.AnimatorListener {
    public final FeedLayer owner;

    public EndEnableListener(FeedLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The secondary button and the interactive flag are left untouched here, unlike in
        // CancelEnableListener.
        FeedLayer.getPrimaryButton(owner).setEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
