/*
 * Binds sg_product_cart_cell, a ConstraintLayout row with a name TextView and a
 * DefaultAddToCartProductLayout. inflate builds the tree and passes it to bind. bind requires
 * name_view, then add_to_cart_layout, and throws a NullPointerException naming the first one
 * missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrilix.core.views.list_items.DefaultAddToCartProductLayout;

import de.ralmetra.app.android.R;

public final class SgProductCartCellBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final DefaultAddToCartProductLayout addToCartLayout;

    public final TextView nameView;

    /**
     * nameView comes before addToCartLayout here, unlike the field order; bind passes them in this
     * signature's order.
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

    @NonNull
    public static SgProductCartCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgProductCartCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView attaches the row afterwards if
        // requested.
        View root = inflater.inflate(R.layout.sg_product_cart_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgProductCartCellBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID, so a break leaves id naming the absent child for the
        // exception.
        missingId: {
            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.add_to_cart_layout;
            DefaultAddToCartProductLayout addToCartLayout = ViewBindings.findChildViewById(rootView, id);
            if (addToCartLayout == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a ConstraintLayout.
            return new SgProductCartCellBinding((ConstraintLayout) rootView, nameView, addToCartLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
