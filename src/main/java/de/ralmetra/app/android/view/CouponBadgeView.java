/*
 * Builds a badge as a FrameLayout with one centered child: white, all-caps text showing the
 * badge_new string, sized from an optional styled attribute. updateVisibility either shows the
 * badge at full scale or hides it, at once or by shrinking it to zero scale before it leaves the
 * layout.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;

public class CouponBadgeView extends FrameLayout {

    public CouponBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Add default child view (text)

        int defaultTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                11.0f,
                getContext().getResources().getDisplayMetrics());

        // The 11sp default has already been converted to pixels with the display metrics, so at a
        // scaled density of 2.0 it is 22 px; it stays in effect unless the layout attribute
        // supplies a size.
        int textSize = defaultTextSize;

        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CouponBadgeView, 0, 0);
            // Index 0 is the first attribute of the CouponBadgeView styleable, with the pixel
            // default as the fallback; after recycle the array must not be read again.
            textSize = typedArray.getDimensionPixelSize(0, defaultTextSize);
            typedArray.recycle();
        }

        TextView textView = new TextView(getContext());
        textView.setText(getContext().getString(R.string.badge_new));
        textView.setAllCaps(true);
        // The size is already in pixels, so it is passed as COMPLEX_UNIT_PX; passing it as sp
        // would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        textView.setLayoutParams(lp);

        addView(textView);
    }

    public void updateVisibility(boolean visible, boolean animate) {
        if (visible) {
            // Scale is reset because an earlier animated hide leaves the view at scale 0, which
            // would keep it invisible even though it is VISIBLE.
            setScaleX(1.0f);
            setScaleY(1.0f);
            setVisibility(View.VISIBLE);
        } else {
            if (animate) {
                // Hiding is posted, so it runs later on the UI thread instead of inside this call.
                // The badge shrinks to nothing, then leaves the layout.
                post(() -> animate().scaleX(0f).scaleY(0f).withEndAction(() -> setVisibility(View.GONE)));
            } else {
                setVisibility(View.GONE);
            }
        }
    }
}
