package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose entire layout is a single TextView root.
 */
public final class NoProductsFoundViewHolderBinding implements ViewBinding {
    public final TextView root;

    public NoProductsFoundViewHolderBinding(final TextView rootView) {
        root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
