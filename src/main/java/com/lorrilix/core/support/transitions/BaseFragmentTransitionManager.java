/*
 * Runs a paired enter and exit transition between an optional source fragment and a target
 * fragment, with subclasses supplying the start state, the animators and the source reset.
 * animateAdd waits until the target's view is loaded, then prepares and starts the add animation;
 * animateRemove prepares and starts the removal straight away. Two flags record which direction is
 * in flight, and preparation is skipped while either is set, so an interrupting animation starts
 * from the views' current values rather than snapping them to a start state. A finished add resets
 * the source view only when no removal has begun.
 */
package com.lorrilix.core.support.transitions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener;
import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator;

import com.lorrilix.core.support.BaseFragment;

import javax.annotation.Nonnull;

public abstract class BaseFragmentTransitionManager<T extends Fragment, S extends BaseFragment> {

    @Nullable
    protected final T mFrom;

    @Nonnull
    protected final S mTo;

    /**
     * Set when an add animation starts and cleared in its end action; both entry points read it to
     * decide whether to prepare.
     */
    private boolean mAddAnimationRunning = false;

    private boolean mRemoveAnimationRunning = false;

    public BaseFragmentTransitionManager(@Nullable T from, @NonNull S to) {
        mFrom = from;
        mTo = to;
    }

    public boolean isAddAnimationRunning() {
        return mAddAnimationRunning;
    }

    public boolean isRemoveAnimationRunning() {
        return mRemoveAnimationRunning;
    }

    public abstract void prepareAddAnimation();

    public abstract void prepareRemovalAnimation();

    public abstract void resetFromView();

    @NonNull
    public abstract SubclassableAdditiveViewAnimator<?> createAddAnimation();

    @NonNull
    public abstract AdditiveAnimator createRemoveAnimation();

    public final void animateAdd(@Nullable Runnable animationEndListener) {
        // the add animation needs the target fragment's view, so wait until it is loaded
        mTo.onViewLoaded(view -> runAddAnimation(animationEndListener, view));
    }

    public final void animateRemove(@Nullable AnimationEndListener animationEndListener) {
        // If an add is still running, the views are part-way through it and the removal takes over
        // from there.
        if (!mAddAnimationRunning && !mRemoveAnimationRunning) {
            prepareRemovalAnimation();
        }

        mRemoveAnimationRunning = true;
        createRemoveAnimation()
                .addEndAction(wasCancelled -> finishRemoveAnimation(animationEndListener, wasCancelled))
                .start();
    }

    private void runAddAnimation(Runnable animationEndListener, View view) {
        if (!mRemoveAnimationRunning && !mAddAnimationRunning) {
            prepareAddAnimation();
        }

        mAddAnimationRunning = true;
        createAddAnimation()
                .addEndAction(wasCancelled -> finishAddAnimation(animationEndListener, wasCancelled))
                .start();
    }

    private void finishAddAnimation(Runnable animationEndListener, boolean wasCancelled) {
        mAddAnimationRunning = false;
        // A running removal is animating the source back in, so resetting it now would cut across
        // that animation.
        if (!mRemoveAnimationRunning) {
            resetFromView();
        }

        if (animationEndListener != null) {
            animationEndListener.run();
        }
    }

    private void finishRemoveAnimation(AnimationEndListener animationEndListener, boolean wasCancelled) {
        mRemoveAnimationRunning = false;
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd(wasCancelled);
        }
    }
}
