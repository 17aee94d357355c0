package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * root and contentContainer are both FrameLayouts. getRoot returns the first constructor argument.
 */
public final class EmptyShoppingListViewBinding implements ViewBinding {
    public final FrameLayout contentContainer;
    public final FrameLayout root;

    public EmptyShoppingListViewBinding(FrameLayout frameLayout, FrameLayout containerLayout) {
        this.root = frameLayout;
        this.contentContainer = containerLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
