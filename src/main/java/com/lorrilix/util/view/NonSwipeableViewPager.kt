/*
 * A ViewPager that ignores swipe gestures until setPageSwipeEnabled(true) turns them on.
 */
package com.lorrilix.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager : ViewPager {

    /**
     * False by default, so a new pager cannot be swiped.
     */
    private var mSwipeEnabled: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    fun setPageSwipeEnabled(swipeEnabled: Boolean) {
        this.mSwipeEnabled = swipeEnabled;
    }

    /**
     * Returning false lets child views keep the touch stream and the pager never starts a drag.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (this.mSwipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (this.mSwipeEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }
}
