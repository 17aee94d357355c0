/*
 * Adds a pause between repeats of an ObjectAnimator. On each repeat it pauses the stored animator
 * and posts a resume to the main looper 400 ms later. The other callbacks are empty.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;

public final class PauseOnRepeatListener implements Animator.AnimatorListener {
    public final ObjectAnimator animator;

    public PauseOnRepeatListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // Pauses the stored animator, not the animation argument, so the listener only makes sense
        // when attached to that same animator.
        animator.pause();
        // The delay is 400 ms. For a repeating fade, each new cycle holds still for 400 ms before
        // it continues.
        new Handler(Looper.getMainLooper()).postDelayed(new ResumeAnimatorRunnable(animator), 400L);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
