/*
 * Resumes a paused ObjectAnimator when run. PauseOnRepeatListener posts it after pausing.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.ObjectAnimator;

public final class ResumeAnimatorRunnable implements Runnable {
    public final ObjectAnimator animator;

    public ResumeAnimatorRunnable(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void run() {
        animator.resume();
    }
}
