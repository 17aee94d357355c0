/*
 * A floating action button that hides when a RecyclerView scrolls down its content past a
 * threshold and shows again when it scrolls back. show and hide record the visibility before
 * calling the superclass, so work beyond the superclass runs only on a real change. On such a
 * change, the optional companion gets a(...) called and the returned object started.
 * attachToRecyclerView installs the inner listener, which forwards scroll events to an optional
 * delegate and then compares each vertical delta with the button's scroll threshold.
 */
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewFloatingButton extends FloatingActionButton {

    /**
     * Optional; while null, show and hide do only what the superclass does.
     */
    private d_2 companion;

    public RecyclerViewFloatingButton(Context context)
    {
        super(context);
    }

    public RecyclerViewFloatingButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecyclerViewFloatingButton(Context context, AttributeSet attrs, int defStyle)
    {	
        super(context, attrs, defStyle);
    } 

    /**
     * The companion's animator runs each time the button hides or shows.
     */
    public final void setCompanion(d_2 companion)
    {
        this.companion = companion;
    }

    @Override
    public void show(boolean animate)
    {
        // Read before super.show so the companion starts only when the button was hidden and is
        // now shown, not on repeated show calls.
        boolean changed = !isVisible();
        super.show(animate);
        if (changed && companion != null) {
            // Shows pass false to a(...) and hides pass true.
            companion.a(false).start();
        }
    }

    @Override
    public void hide(boolean animate)
    {
        // Same pattern as show: capturing visibility first means a second hide on a hidden button
        // does not start the companion again.
        boolean changed = isVisible();
        super.hide(animate);
        if (changed && companion != null) {
            companion.a(true).start();
        }
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) 
    {
        // Each call builds a fresh listener and replaces any listener set on the view before, so
        // the button follows only the most recently attached RecyclerView.
        RecyclerViewScrollDetectorImpl scrollListener = new RecyclerViewScrollDetectorImpl();
        scrollListener.scrollDirectionListener = null;
        scrollListener.setOnScrollListener(null);
        // The threshold is copied once here, so a later change to the button's threshold does not
        // reach an already attached listener.
        scrollListener.setScrollThreshold(getScrollThreshold());
        recyclerView.setOnScrollListener(scrollListener);
    }  

    private class RecyclerViewScrollDetectorImpl extends RecyclerView.OnScrollListener {
        private ScrollDirectionListener scrollDirectionListener;
        private RecyclerView.OnScrollListener onScrollListener;
        private int scrollThreshold;

        void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
            this.onScrollListener = onScrollListener;
        }

        void setScrollThreshold(int scrollThreshold) {
            this.scrollThreshold = scrollThreshold;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The delegate, if any, sees every event first, including small deltas that do not
            // move the button.
            if (onScrollListener != null) {
                onScrollListener.onScrolled(recyclerView, dx, dy);
            }
            // Only deltas strictly above the threshold count: with a threshold of 4, dy = 10
            // hides, dy = -10 shows, and dy = 4 or 3 does nothing. A delta of exactly 0 never
            // passes, so the else branch always means an upward delta.
            if (Math.abs(dy) > scrollThreshold) {
                if (dy > 0) {
                    hide();
                    if (scrollDirectionListener != null) {
                        scrollDirectionListener.onScrollUp();
                    }
                } else {
                    show();
                    if (scrollDirectionListener != null) {
                        scrollDirectionListener.onScrollDown();
                    }
                }
            }
        }
    }
}
