package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.ui.cart.CartSummaryView;

/**
 * Holds a MaterialCardView root and the summary view inside it, both supplied through the
 * constructor.
 */
public final class CartSummaryViewHolderBinding implements ViewBinding {
    public final MaterialCardView root;

    public final CartSummaryView summary;

    public CartSummaryViewHolderBinding(final MaterialCardView root, final CartSummaryView summary) {
        this.root = root;
        this.summary = summary;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
