package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrilix.core.views.list_items.DefaultAddToCartProductLayout;

public final class SgProductCartCellBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final DefaultAddToCartProductLayout addToCartLayout;

    public final TextView nameView;

    /**
     * Argument order is root, name, then add-to-cart layout, which differs from field order.
     * Callers must pass nameView second.
     */
    public SgProductCartCellBinding(ConstraintLayout rootView, TextView nameView, DefaultAddToCartProductLayout addToCartLayout) {
        this.rootView = rootView;
        this.addToCartLayout = addToCartLayout;
        this.nameView = nameView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
