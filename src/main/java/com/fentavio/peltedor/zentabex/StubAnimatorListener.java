/*
 * Animator listener that overrides only the end callback, running the adapter's default end
 * handling first.
 */
package com.fentavio.peltedor.zentabex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StubAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        throw null;
    }
}
