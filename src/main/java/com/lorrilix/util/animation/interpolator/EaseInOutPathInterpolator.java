package com.lorrilix.util.animation.interpolator;

import android.view.animation.PathInterpolator;

/**
 * Starts slowly, speeds up in the middle and slows down again towards the end.
 */
public class EaseInOutPathInterpolator extends PathInterpolator {

    public EaseInOutPathInterpolator() {
        super(0.42f, 0f, 0.58f, 1f);
    }
}
