package de.ralmetra.app.android.ui.product;

import android.view.View;

/**
 * The details' shopping-list button: toggles the shown product on the shopping list. (The merged
 * lambda's other kinds, star rating and stock retry, are constructed by nothing.)
 */
public final class ProductDetailsClickListener implements View.OnClickListener {
    public final int variant;
    public final ProductDetailsView detailsView;

    public ProductDetailsClickListener(ProductDetailsView productDetailsView, int variant) {
        this.variant = variant;
        this.detailsView = productDetailsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 2 is constructed (ProductDetailsFragment's button); kinds 0 and 1 called
        // view-model members that exist nowhere (onStarRatingClicked, retryOnlyStock) and were
        // removed.
        this.detailsView.getViewModel().toggleOnShoppingList();
    }
}
