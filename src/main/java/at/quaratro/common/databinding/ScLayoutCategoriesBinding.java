package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot yields the untyped rootView; the LinearLayoutCompat is reachable only through
 * categoriesLayout.
 */
public final class ScLayoutCategoriesBinding implements ViewBinding {

    public final View rootView;

    public final LinearLayoutCompat categoriesLayout;

    public ScLayoutCategoriesBinding(
        View rootView,
        LinearLayoutCompat categoriesLayout
    ) {
        this.rootView = rootView;
        this.categoriesLayout = categoriesLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
