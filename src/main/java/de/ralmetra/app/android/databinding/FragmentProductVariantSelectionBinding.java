package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the ConstraintLayout root and its RecyclerView. getRoot returns the layout.
 */
public final class FragmentProductVariantSelectionBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    public FragmentProductVariantSelectionBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
