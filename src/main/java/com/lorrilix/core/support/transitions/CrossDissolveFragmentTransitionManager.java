/*
 * Cross-fades the two fragments' whole views: the add animation fades the source to alpha 0 and
 * the target to 1, and the removal does the opposite. Each prepare step first makes the view that
 * is about to fade in fully transparent, and resetFromView returns the source to opaque once an
 * add has finished.
 */
package com.lorrilix.core.support.transitions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator;

import com.lorrilix.core.support.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class CrossDissolveFragmentTransitionManager extends BaseFragmentTransitionManager<Fragment, BaseFragment> {

    public CrossDissolveFragmentTransitionManager(Fragment from, BaseFragment to) {
        super(from, to);
    }

    @NonNull
    @Override
    public SubclassableAdditiveViewAnimator<?> createAddAnimation() {
        return new AdditiveAnimator()
                .target(mFrom.getView())
                .alpha(0.0f)
                .target(mTo.getView())
                .alpha(1.0f);
    }

    @NotNull
    @Override
    public AdditiveAnimator createRemoveAnimation() {
        return new AdditiveAnimator()
                .target(mTo.getView())
                .alpha(0.0f)
                .target(mFrom.getView())
                .alpha(1.0f);
    }

    @Override
    public void prepareAddAnimation() {
        // The target starts at alpha 0 so that animating it to 1 produces a visible fade.
        mTo.getView().setAlpha(0.0f);
    }

    @Override
    public void prepareRemovalAnimation() {
        mFrom.getView().setAlpha(0.0f);
    }

    @Override
    public void resetFromView() {
        mFrom.getView().setAlpha(1.0f);
    }
}
