/*
 * Slides the target in from the right over the source. The add animation moves the target from one
 * view width to the right back to 0, shifts the source 100 dp left and fades a black overlay
 * inside it to alpha 0.3. The removal returns each of these to its resting value. The overlay is a
 * tagged child of the source view, created on first use and reused after that, and resetFromView
 * removes it and clears the source's offset once an add ends.
 */
package com.lorrilix.core.support.transitions;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator;

import com.lorrilix.core.support.BaseFragment;
import com.lorrilix.core.support.ui.helper.DpConverter;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class PushFromRightFragmentTransitionManager extends BaseFragmentTransitionManager<Fragment, BaseFragment> {

    private static final String DARKENING_OVERLAY_VIEW_TAG = "darkening_overlay_view_tag";

    public PushFromRightFragmentTransitionManager(@Nullable Fragment from, @NonNull BaseFragment to) {
        super(from, to);
    }

    @NonNull
    @Override
    public SubclassableAdditiveViewAnimator<?> createAddAnimation() {
        return new AdditiveAnimator()
                .target(mFrom.getView())
                .translationXBy(-DpConverter.convertDpToPx(100, mFrom.getContext()))
                .target(addOrGetDarkeningOverlay(mFrom.getView()))
                .alpha(0.3f)
                .target(mTo.getView())
                .translationX(0.0f);
    }

    @NotNull
    @Override
    public AdditiveAnimator createRemoveAnimation() {
        return new AdditiveAnimator()
                .target(mFrom.getView())
                .translationX(0.0f)
                .target(addOrGetDarkeningOverlay(mFrom.getView()))
                .alpha(0.0f)
                .target(mTo.getView())
                .translationX(mTo.getView().getWidth());
    }

    @Override
    public void prepareAddAnimation() {
        // For example, a 1080 px wide view starts at translationX 1080, entirely past its right
        // edge.
        mTo.getView().setTranslationX(mTo.getView().getWidth());
        addOrGetDarkeningOverlay(mFrom.getView());

        // Flags the source for a fresh layout pass so that the newly added overlay gets measured.
        mFrom.getView().forceLayout();
    }

    @Override
    public void prepareRemovalAnimation() {
        addOrGetDarkeningOverlay(mFrom.getView()).setAlpha(0.3f);
        mFrom.getView().setTranslationX(-DpConverter.convertDpToPx(100, mFrom.getContext()));
    }

    @Override
    public void resetFromView() {
        removeDarkeningOverlay(mFrom.getView());
        mFrom.getView().setTranslationX(0.0f);
    }

    /**
     * A width and height of -1 mean MATCH_PARENT, and elevation 1000 raises the overlay above its
     * siblings. A source view that is not a ViewGroup gets a new detached view, so the animator
     * still has a target but nothing on screen dims.
     */
    private View addOrGetDarkeningOverlay(View view) {
        if (view instanceof ViewGroup) {
            View v = ((ViewGroup) view).findViewWithTag(DARKENING_OVERLAY_VIEW_TAG);
            if (v == null) {
                v = new View(view.getContext());
                v.setTag(DARKENING_OVERLAY_VIEW_TAG);
                v.setBackgroundResource(android.R.color.black);
                v.setAlpha(0.0f);
                v.setElevation(1000);
                ((ViewGroup) view).addView(v, -1, -1);
            }
            return v;
        } else {
            return new View(view.getContext());
        }
    }

    private void removeDarkeningOverlay(View view) {
        if (view instanceof ViewGroup) {
            View v = view.findViewWithTag(DARKENING_OVERLAY_VIEW_TAG);
            ((ViewGroup) view).removeView(v);
        }
    }
}
