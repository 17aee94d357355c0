/*
 * Sets the owner content's visibility flag to false when an animation starts. The other callbacks
 * do nothing.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;

public final class VisibilityStartListener implements Animator.AnimatorListener {
    public final LayerContent owner;

    public VisibilityStartListener(LayerContent owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Used with VisibilityEndListener, the flag stays false for as long as the animation runs.
        LayerContent.setVisibilityFlag(owner, false);
    }

}
