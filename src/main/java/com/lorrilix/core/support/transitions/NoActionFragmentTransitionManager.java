/*
 * A transition with no visual change: both animators have zero duration and no targets, and the
 * three hooks are empty. The base class still sets and clears its running flags and calls the
 * listeners when the animators end.
 */
package com.lorrilix.core.support.transitions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator;

import com.lorrilix.core.support.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class NoActionFragmentTransitionManager extends BaseFragmentTransitionManager {

    public NoActionFragmentTransitionManager(Fragment from, BaseFragment to) {
        super(from, to);
    }

    @NonNull
    @Override
    public SubclassableAdditiveViewAnimator<?> createAddAnimation() {
        return new AdditiveAnimator()
                .setDuration(0);
    }

    @NotNull
    @Override
    public AdditiveAnimator createRemoveAnimation() {
        return new AdditiveAnimator()
                .setDuration(0);
    }

    /**
     * Nothing is moved, so there is no start state to set or restore.
     */
    @Override
    public void prepareAddAnimation() {
    }

    @Override
    public void prepareRemovalAnimation() {
    }

    @Override
    public void resetFromView() {
    }
}
