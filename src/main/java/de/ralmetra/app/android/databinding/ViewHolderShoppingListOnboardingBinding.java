package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot hands back the constraint layout, not the separator. Code that inflates this binding
 * attaches that layout.
 */
public final class ViewHolderShoppingListOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View separator;

    public ViewHolderShoppingListOnboardingBinding(ConstraintLayout constraintLayout, View view) {
        this.rootLayout = constraintLayout;
        this.separator = view;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
