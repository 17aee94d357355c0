package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * toolbar is a nested ToolbarBinding, so its views are reached through it rather than through
 * root.
 */
public final class FragmentNoStoresFoundBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;

    public FragmentNoStoresFoundBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding) {
        this.root = linearLayout;
        this.toolbar = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
