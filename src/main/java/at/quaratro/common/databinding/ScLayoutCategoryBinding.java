package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Category binding holding a list and a toolbar; getRoot returns the untyped rootView, not either
 * of these children.
 */
public final class ScLayoutCategoryBinding implements ViewBinding {

    public final View rootView;

    public final RecyclerView categoryList;

    public final Toolbar categoryToolbar;

    public ScLayoutCategoryBinding(
        View rootView,
        RecyclerView categoryList,
        Toolbar categoryToolbar
    ) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.categoryToolbar = categoryToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
