/*
 * ViewPager whose paging by touch can be switched off through the public swipeEnabled field or
 * setSwipeEnabled.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A custom pager that can be disabled for swiping.
 */
public class SwipeDisablingViewPager extends ViewPager
{
    public boolean swipeEnabled = true;

    public SwipeDisablingViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event)
    {
        // When swiping is disabled, the short circuit skips the superclass entirely, so drags are
        // never taken from child views and never move the pages.
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event)
    {
        return this.swipeEnabled && super.onTouchEvent(event);
    }

    public void setSwipeEnabled(final boolean swipeEnabled)
    {
        this.swipeEnabled = swipeEnabled;
    }
}
