/*
 * Morphs the shopping list screen into the search screen. On add, the list's content and toolbar
 * fade out while its add view spins, shrinks to zero and slides left by its own x position. The
 * search back button does the reverse from the add view's spot, the search content rises from a
 * 100 dp offset, and a second stage chained with then() fades in the edit view over 150 ms. The
 * removal plays these moves backwards, and the prepare and reset steps set each animation's
 * starting or resting values.
 */
package com.lorrilix.core.support.transitions;

import androidx.annotation.NonNull;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator;

import com.lorrilix.core.search.SearchFragment;
import com.lorrilix.core.shopping_list.ShoppingListFragment;
import com.lorrilix.core.support.ui.helper.DpConverter;

import org.jetbrains.annotations.NotNull;

public class ShoppingListToSearchFragmentTransitionManager extends BaseFragmentTransitionManager<ShoppingListFragment, SearchFragment> {

    public ShoppingListToSearchFragmentTransitionManager(ShoppingListFragment from, SearchFragment to) {
        super(from, to);
    }

    @NonNull
    @Override
    public SubclassableAdditiveViewAnimator<?> createAddAnimation() {
        return new AdditiveAnimator()
                .target(mFrom.getContentView())
                .alpha(0.0f)
                .target(mFrom.getAddView())
                .rotation(-180f)
                .scale(0.0f)
                .translationX(-mFrom.getAddView().getX())
                .target(mTo.getContentView())
                .alpha(1.0f)
                .translationY(0.0f)
                .target(mTo.getRootView())
                .alpha(1.0f)
                .target(mFrom.getToolbar())
                .alpha(0.0f)
                .target(mTo.getBackBtn())
                .rotation(0.0f)
                .scale(1f)
                .translationX(0.0f)
                .then()
                .setDuration(150)
                .target(mTo.getEditView())
                .alpha(1.0f);
    }

    @NotNull
    @Override
    public AdditiveAnimator createRemoveAnimation() {
        return new AdditiveAnimator()
                .target(mTo.getContentView())
                .translationY(DpConverter.convertDpToPx(100.0f, mTo.getContext()))
                .target(mTo.getRootView())
                .alpha(0.0f)
                .target(mTo.getBackBtn())
                .rotation(180f)
                .scale(0.0f)
                .translationX(mFrom.getAddView().getX())
                .target(mTo.getEditView())
                .alpha(0.0f)
                .target(mFrom.getToolbar())
                .alpha(1.0f)
                .target(mFrom.getAddView())
                .rotation(0.0f)
                .scale(1f)
                .translationX(0.0f)
                .target(mFrom.getContentView())
                .alpha(1.0f);
    }

    @Override
    public void prepareAddAnimation() {
        mTo.getContentView().setTranslationY(DpConverter.convertDpToPx(100.0f, mTo.getContext()));
        mTo.getRootView().setAlpha(0.0f);
        mTo.getEditView().setAlpha(0.0f);
        mTo.getBackBtn().setRotation(180f);
        mTo.getBackBtn().setScaleX(0.0f);
        mTo.getBackBtn().setScaleY(0.0f);
        // The back button begins shifted right by the add view's x, and createAddAnimation slides
        // it to 0 as the add view moves the same distance left.
        mTo.getBackBtn().setTranslationX(mFrom.getAddView().getX());
    }

    @Override
    public void prepareRemovalAnimation() {
        // Puts the shopping list views at the add animation's end values, so the removal animates
        // them back from there.
        mFrom.getToolbar().setAlpha(0.0f);
        mFrom.getContentView().setAlpha(0.0f);
        mFrom.getAddView().setRotation(180f);
        mFrom.getAddView().setScaleX(0.0f);
        mFrom.getAddView().setScaleY(0.0f);
        mFrom.getAddView().setTranslationX(-mFrom.getAddView().getX());

        mTo.getRootView().setAlpha(1.0f);
        mTo.getBackBtn().setRotation(0.0f);
        mTo.getBackBtn().setScaleX(1f);
        mTo.getBackBtn().setScaleY(1f);
        mTo.getBackBtn().setTranslationX(0.0f);
    }

    @Override
    public void resetFromView() {
        // These are rest values, the same ones createRemoveAnimation animates the shopping list
        // views to.
        mFrom.getToolbar().setAlpha(1.0f);
        mFrom.getContentView().setAlpha(1.0f);
        mFrom.getAddView().setRotation(0f);
        mFrom.getAddView().setScaleX(1f);
        mFrom.getAddView().setScaleY(1f);
        mFrom.getAddView().setTranslationX(0.0f);
    }
}
