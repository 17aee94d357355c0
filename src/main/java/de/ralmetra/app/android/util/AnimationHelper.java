/*
 * Takes a bitmap snapshot of a view and puts it on the decor view's overlay. A ValueAnimator then
 * moves it from the view's centre to the target view's centre, shrinking and fading it, and
 * finally removes it and runs the caller's action. All positions are window coordinates, read once
 * at the start. The update listener recomputes bounds and alpha from the animated fraction on each
 * frame.
 */
package de.ralmetra.app.android.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import io.reactivex.functions.Action;

import timber.log.Timber;

/**
 * Lets a picture of a view fly to another view of the screen, e.g. a coupon to the customer card
 * button.
 */
public class AnimationHelper {

    /**
     * A copy of view moves to the centre of the activity's view targetViewId while it shrinks and
     * fades out; then onFinish runs. Without a target, or with a view not yet laid out, onFinish
     * runs at once.
     */
    public static void animateToView(@NonNull Activity activity, @NonNull View view, @IdRes int targetViewId,
                                     long durationMillis, @NonNull Action onFinish) {
        final View target = activity.findViewById(targetViewId);
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // A zero size means the view is not laid out yet, and createBitmap rejects a zero width or
        // height, so the action runs at once instead.
        if (target == null || view.getWidth() == 0 || view.getHeight() == 0) {
            runQuietly(onFinish);
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        final BitmapDrawable copy = new BitmapDrawable(activity.getResources(), bitmap);

        final int[] from = new int[2];
        final int[] to = new int[2];
        view.getLocationInWindow(from);
        target.getLocationInWindow(to);
        // The copy starts exactly over the view. The decor view sits at the window's origin, so
        // its overlay takes the same window coordinates that getLocationInWindow returns.
        copy.setBounds(from[0], from[1], from[0] + view.getWidth(), from[1] + view.getHeight());
        root.getOverlay().add(copy);

        // dx and dy move the copy's centre onto the target's centre. A view at x 100 with width
        // 200 (centre 200) and a target at x 500 with width 40 (centre 520) give dx 320.
        final float dx = to[0] + target.getWidth() / 2f - (from[0] + view.getWidth() / 2f);
        final float dy = to[1] + target.getHeight() / 2f - (from[1] + view.getHeight() / 2f);
        final android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            final float fraction = (float) animation.getAnimatedValue();
            // Scale falls from 1 to 0.1 and alpha from 255 to 0. At fraction 0.5 the example's
            // copy is centred at 360 and is 110 wide (305 to 415), with alpha 127.
            final float scale = 1f - 0.9f * fraction;
            final float centerX = from[0] + view.getWidth() / 2f + dx * fraction;
            final float centerY = from[1] + view.getHeight() / 2f + dy * fraction;
            final float halfWidth = view.getWidth() * scale / 2f;
            final float halfHeight = view.getHeight() * scale / 2f;
            copy.setBounds((int) (centerX - halfWidth), (int) (centerY - halfHeight),
                    (int) (centerX + halfWidth), (int) (centerY + halfHeight));
            copy.setAlpha((int) (255 * (1f - fraction)));
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                root.getOverlay().remove(copy);
                runQuietly(onFinish);
            }
        });
        animator.start();
    }

    /**
     * Action.run may throw any Exception. It is logged and not passed on, both on the early path
     * and at the animation's end.
     */
    private static void runQuietly(Action action) {
        try {
            action.run();
        } catch (Exception e) {
            Timber.e(e, "Animation end action failed");
        }
    }
}
