/*
 * Binds an existing products-filter sub-view: a LinearLayout root with a placeholder, a button
 * pair, a MaterialCardView and a RecyclerView, all of them required. There is no inflate method.
 * bind checks the four IDs in nested order and constructs the binding only when all four are
 * found.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.ButtonPairView;
import de.ralmetra.app.android.ui.shared.view.Placeholder;

public final class FragmentProductsFilterSubViewBinding implements ViewBinding {
    public final ButtonPairView buttonPair;
    public final MaterialCardView cardView;
    public final Placeholder placeholder;
    public final RecyclerView recyclerView;
    public final LinearLayout root;

    public FragmentProductsFilterSubViewBinding(LinearLayout linearLayout, Placeholder placeholder, ButtonPairView buttonPairView, MaterialCardView materialCardView, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.placeholder = placeholder;
        this.buttonPair = buttonPairView;
        this.cardView = materialCardView;
        this.recyclerView = recyclerView;
    }

    /**
     * i is updated before each lookup, so the final throw names the first missing view. For
     * example, with the placeholder and button pair present but no card_view, the message carries
     * card_view's resource name.
     */
    public static FragmentProductsFilterSubViewBinding bind(View view) {
        int i = R.id.fragment_products_filter_sub_view_placeholder;
        Placeholder placeholder = (Placeholder) ViewBindings.findChildViewById(view, R.id.fragment_products_filter_sub_view_placeholder);
        if (placeholder != null) {
            i = R.id.button_pair;
            ButtonPairView buttonPairView = (ButtonPairView) ViewBindings.findChildViewById(view, R.id.button_pair);
            if (buttonPairView != null) {
                i = R.id.card_view;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_view);
                if (materialCardView != null) {
                    i = R.id.fragment_products_filter_sub_view_recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fragment_products_filter_sub_view_recycler_view);
                    if (recyclerView != null) {
                        // The root cast requires a LinearLayout. The constructor's argument order,
                        // placeholder first, matches the lookup order.
                        return new FragmentProductsFilterSubViewBinding((LinearLayout) view, placeholder, buttonPairView, materialCardView, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
