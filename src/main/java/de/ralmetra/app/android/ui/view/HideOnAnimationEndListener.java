/*
 * Animator listener that makes the given badge view GONE once its animation ends, the same state a
 * non-animated hide leaves.
 */
package de.ralmetra.app.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final CouponBadgeView badgeView;

    public HideOnAnimationEndListener(CouponBadgeView badgeView) {
        this.badgeView = badgeView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        badgeView.setVisibility(View.GONE);
    }
}
