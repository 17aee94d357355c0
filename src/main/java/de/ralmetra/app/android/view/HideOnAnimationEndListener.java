/*
 * Animator listener that sets the given CouponBadgeView to GONE when an animation ends, so the
 * view leaves the layout only once the animation is over.
 */
package de.ralmetra.app.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    final CouponBadgeView view;

    HideOnAnimationEndListener(CouponBadgeView view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
