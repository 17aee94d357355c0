/*
 * Restores a FeedLayer after its slide-out animation ends. It makes the layer interactive,
 * re-enables both buttons, hides the slid view, shifts it back by the given offset, and finally
 * notifies the owner.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;
import android.view.View;

public final class SlideOutEndListener implements Animator.AnimatorListener {
    public final FeedLayer owner;
    public final float translationOffset;

    public SlideOutEndListener(FeedLayer owner, float translationOffset) {
        this.owner = owner;
        this.translationOffset = translationOffset;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // These three calls undo what StartDisableListener sets at start.
        owner.interactive = true;
        FeedLayer.getPrimaryButton(owner).setEnabled(true);
        FeedLayer.getSecondaryButton(owner).setEnabled(true);

        // The view is hidden before being moved, so the shift is not seen.
        FeedLayer.getSlideOutView(owner).setVisibility(View.GONE);
        // Adds the offset to the current translation. For example, -300 plus an offset of 300 puts
        // it back at 0.
        FeedLayer.getSlideOutView(owner).setTranslationY(
            FeedLayer.getSlideOutView(owner).getTranslationY() + translationOffset);
        // Runs last, once state and view are already restored.
        owner.onSlideOutFinished();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {}
}
