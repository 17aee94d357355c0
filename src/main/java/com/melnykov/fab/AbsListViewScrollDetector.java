/*
 * Derives a scroll direction for a list from successive onScroll calls, keeping the last top row
 * index and the top child's top edge between calls. The names follow content movement: a growing
 * row index or a rising top edge counts as scrolling up.
 */
package com.melnykov.fab;

import android.view.View;
import android.widget.AbsListView;

abstract class AbsListViewScrollDetector implements AbsListView.OnScrollListener {
    private int mLastScrollY;
    private int mPreviousFirstVisibleItem;
    private int mScrollThreshold;

    abstract void onScrollUp();

    abstract void onScrollDown();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Within one top row the top child's offset decides the direction; a new top row decides it
     * by whether the row index grew.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount == 0) return;
        if (firstVisibleItem == mPreviousFirstVisibleItem) {
            int newScrollY = getTopItemScrollY(view);
            // The threshold is 0 until set, and then any change fires; e.g. top -10 to -30 with
            // threshold 8 gives delta 20 and onScrollUp.
            boolean isSignificantDelta = Math.abs(mLastScrollY - newScrollY) > mScrollThreshold;
            if (isSignificantDelta) {
                if (mLastScrollY > newScrollY) {
                    onScrollUp();
                } else {
                    onScrollDown();
                }
            }
            // Stored even when below the threshold, so small steps are measured one call at a time
            // and do not add up.
            mLastScrollY = newScrollY;
        } else {
            if (firstVisibleItem > mPreviousFirstVisibleItem) {
                onScrollUp();
            } else {
                onScrollDown();
            }
            mLastScrollY = getTopItemScrollY(view);
            mPreviousFirstVisibleItem = firstVisibleItem;
        }
    }

    public void setScrollThreshold(int scrollThreshold) {
        mScrollThreshold = scrollThreshold;
    }

    private int getTopItemScrollY(AbsListView listView) {
        View topChild = listView.getChildAt(0);
        return topChild == null ? 0 : topChild.getTop();
    }
}
