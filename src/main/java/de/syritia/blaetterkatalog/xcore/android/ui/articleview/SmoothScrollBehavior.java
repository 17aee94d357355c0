/*
 * Extends the app bar's behaviour so that, when a touch scroll of the nested scroll view ends, the
 * last large scroll delta is turned into motion. onStartNestedScroll clears the pending request,
 * onNestedPreScroll records a direction and velocity from each delta, onNestedPreFling notes that
 * a real fling occurred, and onStopNestedScroll acts on what was recorded. An upward gesture
 * expands the app bar, while a downward one is passed on as a fling. The scroll view is found by
 * the given id in the coordinator each time a scroll stops.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.ScrollerCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import timber.log.Timber;

public class SmoothScrollBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "SmoothScrollBehavior";

    private static final int SCROLL_SENSIBILITY = 5;
    private static final int FLING_VELOCITY_MULTIPLIER = 20;
    private int nestedScrollViewId;
    /**
     * alreadyFlung lasts for one gesture and is cleared at the end of onStopNestedScroll, while
     * request is cleared at the start of each scroll.
     */
    private boolean alreadyFlung = false;
    private boolean request = false;
    private boolean expand = false;
    private int velocity = 0;

    public SmoothScrollBehavior(int nestedScrollViewId) {
        this.nestedScrollViewId = nestedScrollViewId;
    }

    private void expandAppBarLayoutWithVelocity(CoordinatorLayout parent, AppBarLayout layout, final float velocity) {
        try {
            Method animateOffsetToMethod = getClass().getSuperclass().getDeclaredMethod("animateOffsetTo", CoordinatorLayout.class, AppBarLayout.class, int.class, float.class);
            animateOffsetToMethod.setAccessible(true);
            // Offset 0 is the fully expanded position. The method is looked up among the declared
            // methods of the direct superclass, AppBarLayout.Behavior.
            animateOffsetToMethod.invoke(this, parent, layout, 0, velocity);
        } catch (Exception e) {
            Timber.e(e, "Failed to get animateOffsetTo method from AppBarLayout.Behavior through reflection. Falling back to setExpanded.");
            // Any reflection failure ends here, and the app bar expands with the library's own
            // animation instead of the recorded velocity.
            layout.setExpanded(true, true);
        }
    }

    private int getPredictedScrollY(NestedScrollView nestedScrollView) {
        try {
            Field scrollerField = nestedScrollView.getClass().getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            ScrollerCompat scroller = (ScrollerCompat) scrollerField.get(nestedScrollView);
            scroller.getClass();

            // Always ends in the fallback below.
            throw null;
        } catch (Exception e) {
            // On failure the predicted position is reported as 0, the top, which lets
            // onStopNestedScroll expand the app bar.
            Timber.e(e, "Failed to get mScroller field from NestedScrollView through reflection. Will assume that the scroll reached the top.");

            return 0;
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // Returning false leaves the fling to normal handling; the flag only stops
        // onStopNestedScroll from flinging the scroll view a second time.
        alreadyFlung = true;

        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed) {
        // Deltas below SCROLL_SENSIBILITY cancel the request, and larger ones are scaled by
        // FLING_VELOCITY_MULTIPLIER. For example, dy -12 gives expand with velocity -240, while dy
        // 10 gives a downward velocity of 200.
        if (Math.abs(dy) >= SCROLL_SENSIBILITY) {
            request = true;

            // A negative dy means scrolling toward the top, which is the case that expands the app
            // bar.
            expand = (dy < 0);
            velocity = dy * FLING_VELOCITY_MULTIPLIER;
        }
        else {
            request = false;
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        request = false;

        // Passes TYPE_TOUCH so the base behaviour handles this as a touch scroll.
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target) {
        if (request) {
            // The cast expects the id to name a NestedScrollView inside this coordinator.
            NestedScrollView scrollView = (NestedScrollView) coordinatorLayout.findViewById(nestedScrollViewId);

            if (expand) {
                // Expands only when the view is not already at the top and its predicted end
                // position is at or above the top.
                if (scrollView.getScrollY() > 0 && getPredictedScrollY(scrollView) <= 0) expandAppBarLayoutWithVelocity(coordinatorLayout, abl, velocity);
            }
            else {
                // Reports the recorded velocity to the base behaviour as a consumed fling, then
                // flings the scroll view itself unless a real fling already ran in this gesture.
                onNestedFling(coordinatorLayout, abl, target, 0, velocity, true);

                if (!alreadyFlung) scrollView.fling(velocity);
            }
        }

        alreadyFlung = false;
    }
}
