/*
 * Restores a FeedLayer when an animation is cancelled. It clears the listeners of the owner's
 * slide animator, marks the layer interactive again, and re-enables both buttons. End, repeat and
 * start do nothing.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;

public final class CancelEnableListener implements Animator.AnimatorListener {
    public final FeedLayer owner;

    public CancelEnableListener(FeedLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        Animator slideAnimator = owner.slideAnimator;
        if (slideAnimator != null) {
            // Removes every listener on the slide animator, so none of them fires later for that
            // animator. A null animator is skipped.
            slideAnimator.removeAllListeners();
        }
        owner.interactive = true;
        FeedLayer.getPrimaryButton(owner).setEnabled(true);
        FeedLayer.getSecondaryButton(owner).setEnabled(true);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
