/*
 * View helpers for visibility, window insets, a looping animation and dp-to-pixel conversion, plus
 * a click wrapper that ignores repeat clicks for a set time. `BlockingClickListener` hands each
 * click to a `BlockingClickAction`, which runs the wrapped `ClickAction` at most once per delay
 * window. `startInfiniteAnimation` returns an `InfiniteAnimationDisposable` that the caller must
 * dispose of to stop the loop.
 */
package de.ralmetra.app.android.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ViewUtils {

    /**
     * Null entries in `hide` are skipped.
     */
    public static void showOnly(@NonNull View show, @NonNull View... hide) {
        show.setVisibility(View.VISIBLE);
        for (View v : hide) {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    public static class BlockingClickListener implements View.OnClickListener {
        @NonNull
        private final BlockingClickAction blockingAction;

        public BlockingClickListener(@NonNull ClickAction action) {
            this.blockingAction = new BlockingClickAction(action);
        }

        public BlockingClickListener(long delay, @NonNull ClickAction action) {
            this.blockingAction = new BlockingClickAction(delay, action);
        }

        @Override
        public void onClick(View v) {
            blockingAction.onClick(v);
        }
    }


    /**
     * Runs the wrapped action on the first click, then ignores clicks until `delayMillis` has
     * passed. The default window is 2000 ms.
     */
    public static class BlockingClickAction implements ClickAction {

        public final static long DEFAULT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2);

        /**
         * Volatile because a `Timer` thread sets this back to true, while clicks arrive on another
         * thread.
         */
        private volatile boolean enabled = true;

        private final long delayMillis;

        @NonNull
        private final ClickAction action;

        public BlockingClickAction(@NonNull ClickAction action) {
            this.delayMillis = DEFAULT_DELAY_MILLIS;
            this.action = action;
        }

        public BlockingClickAction(long delay, @NonNull ClickAction action) {
            this.delayMillis = delay;
            this.action = action;
        }

        @Override
        public synchronized void onClick(View v) {
            if (enabled) {
                //disable click action
                enabled = false;
                //trigger click action
                action.onClick(v);
                //re-enable click action after delay
                Timer timer = new Timer();
                // Each accepted click starts its own `Timer`. Its task runs on that timer's thread
                // after `delayMillis` and re-enables clicks.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        enabled = true;
                    }
                }, delayMillis);
            }
        }
    }


    public interface ClickAction {
        void onClick(View v);
    }


    public interface InfiniteAnimationDisposable {
        void dispose();
    }


    /**
     * On each insets dispatch, every given view gets a top margin equal to the system window top
     * inset, which moves it below the status bar.
     */
    public static void applyInsetsListener(View viewWithListener, View... viewsToAdjust) {
        viewWithListener.requestApplyInsets();
        //register the ViewInsetsListener for the given views
        ViewCompat.setOnApplyWindowInsetsListener(viewWithListener, (v, insets) -> {
            // Each view moves down by the top inset, below the status bar.
            for (View viewToAdjust : viewsToAdjust) {
                // Views whose layout params have no margins are left unchanged.
                if (viewToAdjust.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewToAdjust.getLayoutParams();
                    // The margin is replaced, not added to, so repeated dispatches do not stack
                    // up.
                    params.topMargin = insets.getSystemWindowInsetTop();
                    viewToAdjust.setLayoutParams(params);
                }
            }
            // The insets are returned unconsumed, so other views still receive them.
            return insets;
        });
    }

    /**
     * `Handler()` binds to the calling thread's looper, so this must be called on a looper thread,
     * normally the main thread.
     */
    public static InfiniteAnimationDisposable startInfiniteAnimation(@NonNull View view, @AnimRes int animationRes, long startDelayMillis, long repetitionDelay, boolean initialDelay) {
        //load the animation
        final Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationRes);
        //prepare animation invoker on the event loop
        final Runnable[] runnableHolder = new Runnable[1];
        final Handler handler = new Handler();
        final Runnable runnable = () -> {
            // Each run starts the animation after startDelayMillis and schedules the next run for
            // repetitionDelay after the animation has ended.
            animation.setStartOffset(startDelayMillis);
            view.startAnimation(animation);
            // For example, with a 500 ms start delay, a 1000 ms animation and a 2000 ms repetition
            // delay, the next run is posted 3500 ms later.
            handler.postDelayed(runnableHolder[0], startDelayMillis + animation.getDuration() + repetitionDelay);
        };
        runnableHolder[0] = runnable;
        if (initialDelay) {
            //wait for the given repetition delay before starting the animation
            handler.postDelayed(runnable, repetitionDelay);
        } else {
            //start the animation right away
            handler.post(runnable);
        }
        //finally create a callback that is able to stop the animation
        return () -> {
            // Removing the pending runnable ends the loop, and `clearAnimation` stops a run that
            // is already in progress.
            handler.removeCallbacks(runnable);
            view.clearAnimation();
        };
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10.3 dp at density
        // 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    public static void applyInsetsOnPreDraw(final Toolbar toolbar) {
        final ViewTreeObserver observer = toolbar.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Until layout has given the toolbar a height, the listener stays registered and
                // the frame is still drawn (true).
                if (toolbar.getHeight() == 0) {
                    return true;
                }
                toolbar.requestApplyInsets();
                // The listener removes itself, so insets are requested only once.
                toolbar.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    public enum CustomTypeface {
        AMATIC("fonts/AmaticSC-Bold.ttf"),
        CERA_PRO("fonts/Cera-Pro-Black.otf");

        private String path;

        CustomTypeface(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

}
