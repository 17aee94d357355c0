package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Root and categoryList are both RecyclerViews. getRoot returns rootView only.
 */
public final class BabyworldCategoriesBinding implements ViewBinding {

    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView categoryList;

    public BabyworldCategoriesBinding(@NonNull RecyclerView rootView,
        @NonNull RecyclerView categoryList) {
        this.rootView = rootView;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
