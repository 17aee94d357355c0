/*
 * Prepares a layer view when its show animation starts. It makes the content and primary button
 * visible, keeps the button disabled, and posts a focus request. The other callbacks are empty.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.animation.Animator;
import android.view.View;

public final class LayerStartShowListener implements Animator.AnimatorListener {
    public final LayerView owner;

    public LayerStartShowListener(LayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {

    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The preparation step runs first, before anything becomes visible.
        LayerView.prepareShowAnimation(owner);
        LayerView.getContentView(owner).setVisibility(View.VISIBLE);
        LayerView.getPrimaryButton(owner).setVisibility(View.VISIBLE);
        // The button is visible but not tappable until something re-enables it, such as
        // LayerEndEnableListener on animation end.
        LayerView.getPrimaryButton(owner).setEnabled(false);
        // Posting the request lets it run after the views made visible above have been handled.
        LayerView.getAnchorView(owner).post(new FocusRequestRunnable(owner));
    }
}
