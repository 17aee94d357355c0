/*
 * Removes the dialog's reels list view from its parent once a hide animation ends.
 */
package com.fentavio.peltedor.zentabex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class HideAnimationListener extends AnimatorListenerAdapter {
    public final ZentaBexDialog item;

    public HideAnimationListener(ZentaBexDialog zentaBexDialog) {
        this.item = zentaBexDialog;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ZentaBexDialog zentaBexDialog = this.item;
        ViewParent parent = zentaBexDialog.getReelsListView().getParent();
        ViewGroup viewGroup = null;
        // Only a ViewGroup parent can remove a child. A detached view, or one whose parent is not
        // a ViewGroup, is left alone, so a repeated end callback does nothing.
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup == null) {
            return;
        }
        viewGroup.removeView(zentaBexDialog.getReelsListView());
    }
}
