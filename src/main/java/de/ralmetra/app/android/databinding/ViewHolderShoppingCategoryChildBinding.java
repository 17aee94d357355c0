package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one shopping category child row. The LinearLayout is the root, and
 * categoryName sits inside it.
 */
public final class ViewHolderShoppingCategoryChildBinding implements ViewBinding {
    public final TextView categoryName;
    public final LinearLayout root;

    public ViewHolderShoppingCategoryChildBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.categoryName = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
