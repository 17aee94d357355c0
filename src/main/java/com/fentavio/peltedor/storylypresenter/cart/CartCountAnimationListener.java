/*
 * Runs when a cart badge animation ends. It writes the starting count into the badge's text view.
 * If the target count differs, it asks CartBadgeView.animateCount to animate from that count to
 * the target.
 */
package com.fentavio.peltedor.storylypresenter.cart;

import android.view.animation.Animation;
import android.widget.TextView;

import com.fentavio.peltedor.util.AnimationListenerBase;

public final class CartCountAnimationListener extends AnimationListenerBase {
    public final CartBadgeView counter;
    public final int fromCount;
    public final int toCount;

    public CartCountAnimationListener(CartBadgeView counter, int fromCount, int toCount) {
        this.counter = counter;
        this.fromCount = fromCount;
        this.toCount = toCount;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        TextView countView = counter.getCountView();
        countView.setText(String.valueOf(fromCount));

        // When both counts are equal, nothing more is started, so the badge keeps the value just
        // written.
        if (fromCount != toCount) {
            CartBadgeView.animateCount(counter, fromCount, toCount);
        }
    }
}
