/*
 * Sets the owner content's visibility flag to true when an animation ends. The other callbacks do
 * nothing.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;

public final class VisibilityEndListener implements Animator.AnimatorListener {
    public final LayerContent owner;

    public VisibilityEndListener(LayerContent owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // This is the counterpart of VisibilityStartListener, which sets the flag to false at
        // start.
        LayerContent.setVisibilityFlag(owner, true);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

}
