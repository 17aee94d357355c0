/*
 * Sets a position row's background to each animation frame's value, so a ValueAnimator running
 * over colors fades the row.
 */
package de.ralmetra.app.android.ui.shopping;

import android.animation.ValueAnimator;

public final class PositionBackgroundAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ShoppingAdapter.PositionViewHolder holder;

    public PositionBackgroundAnimator(final ShoppingAdapter.PositionViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated value is cast to Integer, so the animator must produce ARGB ints.
        this.holder.itemView.setBackgroundColor((Integer) animator.getAnimatedValue());
    }
}
