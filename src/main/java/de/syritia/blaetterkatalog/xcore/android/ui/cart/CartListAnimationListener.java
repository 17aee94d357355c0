/*
 * Relays each animation frame of a ValueAnimator to CartListViewHolder: index 0 drives the
 * right-side update and any other index the left-side one, each receiving the animator itself.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.animation.ValueAnimator;

public final class CartListAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final CartListViewHolder holder;

    public CartListAnimationListener(CartListViewHolder cartListViewHolder, int i) {
        this.action = i;
        this.holder = cartListViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            case 0:
                CartListViewHolder.onAnimateRightUpdate(this.holder, valueAnimator);
                return;
            default:
                CartListViewHolder.onAnimateLeftUpdate(this.holder, valueAnimator);
                return;
        }
    }
}
