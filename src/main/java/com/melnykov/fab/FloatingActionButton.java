/*
 * Keeps a requested visibility flag and moves the button along Y to match it: show sets the
 * translation back to 0, and hide pushes the button down by its height plus its bottom margin,
 * animated or at once. The flag changes immediately, so isVisible reports the request even while
 * an animation runs, and clickability follows the flag.
 */
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageButton;

/**
 * A floating button that slides out below the bottom edge when hidden and back when shown.
 */
public class FloatingActionButton extends ImageButton {

    private static final int TRANSLATE_DURATION_MILLIS = 200;

    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private boolean mVisible = true;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static final int SCROLL_THRESHOLD_DP = 4;

    /** The distance in pixels a scroll must exceed before the button shows or hides. */
    protected int getScrollThreshold() {
        // Density 2.0 gives 8 px; the cast truncates, so density 1.5 gives 6.
        return (int) (SCROLL_THRESHOLD_DP * getResources().getDisplayMetrics().density);
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void show() {
        show(true);
    }

    public void hide() {
        hide(true);
    }

    public void show(boolean animate) {
        toggle(true, animate);
    }

    public void hide(boolean animate) {
        toggle(false, animate);
    }

    private void toggle(final boolean visible, final boolean animate) {
        // Repeated show or hide calls do nothing, so an animation that is already running is not
        // restarted.
        if (mVisible == visible) {
            return;
        }
        mVisible = visible;
        // E.g. height 168 and bottom margin 48 give 216 px.
        int translationY = visible ? 0 : getHeight() + getMarginBottom();
        ViewTreeObserver vto = getViewTreeObserver();
        // Before layout the height is 0, so the offset is set on the first pre-draw instead,
        // without animation, and it is skipped if show came first.
        if (!visible && getHeight() == 0 && vto.isAlive()) {
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewTreeObserver currentVto = getViewTreeObserver();
                    if (currentVto.isAlive()) {
                        currentVto.removeOnPreDrawListener(this);
                    }
                    if (!mVisible) {
                        setTranslationY(getHeight() + getMarginBottom());
                    }
                    return true;
                }
            });
        } else if (animate) {
            // ViewPropertyAnimator starts on its own, so no start call is needed.
            animate().setInterpolator(mInterpolator)
                .setDuration(TRANSLATE_DURATION_MILLIS)
                .translationY(translationY);
        } else {
            setTranslationY(translationY);
        }
        // A hidden button takes no clicks.
        setClickable(visible);
    }

    /**
     * Layout params without margins count as 0.
     */
    private int getMarginBottom() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return 0;
    }
}
