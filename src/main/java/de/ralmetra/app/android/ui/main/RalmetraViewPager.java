/*
 * ViewPager whose touch paging can be turned off with setSwipeable(false).
 */
package de.ralmetra.app.android.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class RalmetraViewPager extends ViewPager {
    public boolean swipeable = true;

    public RalmetraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swipeable false, the && stops before super is called, so the pager neither
        // intercepts nor handles touches and the events go on to its children.
        return this.swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return this.swipeable && super.onTouchEvent(ev);
    }
}
