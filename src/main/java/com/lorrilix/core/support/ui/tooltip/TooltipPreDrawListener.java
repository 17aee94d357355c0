/*
 * Runs once, just before the overlay's first draw. It places a shown tooltip, plays its entrance
 * animation, starts the optional hover loop and arms auto-dismissal, working directly on Tooltip's
 * package-private fields.
 */
package com.lorrilix.core.support.ui.tooltip;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;

import com.lorrilix.core.support.ui.helper.DpConverter;
import com.lorrilix.util.animation.interpolator.SpringInterpolator;

class TooltipPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final Tooltip tooltip;
    final ViewGroup decorView;

    public TooltipPreDrawListener(Tooltip tooltip, ViewGroup decorView) {
        this.tooltip = tooltip;
        this.decorView = decorView;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so later frames neither re-place the tooltip nor
        // replay the entrance.
        tooltip.mTooltipLayout.getViewTreeObserver().removeOnPreDrawListener(TooltipPreDrawListener.this);

        tooltip.adjustToAnchor(decorView.getWidth());

        // The tooltip starts transparent at 10% scale. Over 600 ms the overlay fades in while the
        // popup springs to full size, then the popup's own alpha runs for 200 ms with the default
        // interpolator.
        tooltip.mTooltipLayout.setAlpha(0f);
        tooltip.mPopupLayout.setScaleX(0.1f);
        tooltip.mPopupLayout.setScaleY(0.1f);
        new AdditiveAnimator(600L)
                .target(tooltip.mTooltipLayout)
                .alpha(1f)
                .target(tooltip.mPopupLayout)
                .setInterpolator(SpringInterpolator.extraSoftSpring())
                .scale(1f)

                .switchToDefaultInterpolator()
                .switchDuration(200)
                .alpha(1f)
                .addEndAction(wasCancelled -> TooltipPreDrawListener.runHoverAnimation(TooltipPreDrawListener.this, wasCancelled))
                .start();


        // Auto-dismiss counts from the first draw. INFINITE and 0 skip it.
        if (tooltip.mShowDuration > 0) {
            tooltip.mTooltipLayout.postDelayed(() -> {
                tooltip.dismissTooltip();
            }, tooltip.mShowDuration);
        }

        // Only from this point do touch dismissal and dismissTooltip take effect.
        tooltip.showTimestamp = System.currentTimeMillis();

        // Returning false cancels this frame, so the layout is not drawn before it is placed.
        return false;
    }

    /**
     * Runs when the entrance ends, whatever its cancellation flag. With hover on, the popup moves
     * 10 dp away from the anchor and back, 1000 ms each way, with no end.
     */
    public static void runHoverAnimation(TooltipPreDrawListener tooltipPreDrawListener, boolean appearAnimation) {
        if (tooltipPreDrawListener.tooltip.mHover) {
            int offset = DpConverter.convertDpToPx(10f, tooltipPreDrawListener.tooltip.mActivity);
            new AdditiveAnimator(1000L)
                    .target(tooltipPreDrawListener.tooltip.mPopupLayout)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .translationYBy(tooltipPreDrawListener.tooltip.mPosition == Tooltip.Position.ABOVE ? -offset : offset)
                    .setRepeatMode(ValueAnimator.REVERSE)
                    .setRepeatCount(ValueAnimator.INFINITE)
                    .start();
        }
    }
}
