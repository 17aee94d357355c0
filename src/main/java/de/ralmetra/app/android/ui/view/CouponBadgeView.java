/*
 * Frame layout that shows a centered "coupon active" label and switches between visible and gone.
 * The constructor adds the label, sized from the styled attribute or an 11sp default.
 * updateVisibility either shows the badge at once, hides it at once, or posts hideAction to the
 * view's message queue; InfoHidingAnimationListener sets the view GONE when an animation ends.
 */
package de.ralmetra.app.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;

public class CouponBadgeView extends FrameLayout {

    public static final int visibleState = View.VISIBLE;

    /**
     * One shared runnable is posted for animated hides, so showing can remove it by identity with
     * removeCallbacks.
     */
    private final DeferredViewAction hideAction = new DeferredViewAction(this, 2);

    public CouponBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        setBagdeText(attrs);
    }

    public final void updateVisibility(boolean visible, boolean animated) {
        // Showing first drops a pending animated hide, then restores scale to 1 before making the
        // view visible, so any earlier scaling is undone.
        if (visible) {
            removeCallbacks(hideAction);
            animate().cancel();
            setScaleX(1f);
            setScaleY(1f);
            setVisibility(visibleState);
        } else {
            if (animated) {
                // post defers the hide to a later pass on the UI thread, so a show call made
                // before it runs cancels it.
                post(hideAction);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    public void setBagdeText(AttributeSet attrs) {
        // Default value for text size
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f,
                getContext().getResources().getDisplayMetrics());

        // When attrs is null, the 11sp default, already converted to pixels, is kept.
        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.CouponBadgeView, 0, 0);
            // Index 0 is the first attribute of the CouponBadgeView styleable; the size comes back
            // in pixels, which is why setTextSize below uses COMPLEX_UNIT_PX.
            textSize = arr.getDimensionPixelSize(0, textSize);
            arr.recycle();
        }

        TextView textView = new TextView(getContext());
        textView.setText(getContext().getString(R.string.coupon_active));

        // The explicit text size set after the appearance overrides any size the appearance
        // defines.
        textView.setTextAppearance(R.style.CouponBadgeTextAppearance);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);

        addView(textView);
    }

    /**
     * Ends the animated hide: the scaled-down badge becomes GONE, as the non-animated hide sets it.
     */
    public static final class InfoHidingAnimationListener extends AnimatorListenerAdapter {
        private final CouponBadgeView view;

        public InfoHidingAnimationListener(CouponBadgeView view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.GONE);
        }
    }
}
