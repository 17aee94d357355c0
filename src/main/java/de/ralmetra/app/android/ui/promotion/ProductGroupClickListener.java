package de.ralmetra.app.android.ui.promotion;

import android.view.View;

/**
 * Click handler shared by the dialog's views. kind selects the action.
 */
public final class ProductGroupClickListener implements View.OnClickListener {

    public final int kind;
    public final ProductGroupDialogFragment fragment;

    public ProductGroupClickListener(ProductGroupDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        ProductGroupDialogFragment fragment = this.fragment;
        // kind 1 dismisses the dialog; 2 (and any other value) opens the product search.
        // Kind 0 removed as a dead branch — only kinds 1 and 2 are built
        // (grep -rn "ProductGroupClickListener(" src/main/java: ProductGroupDialogHandler.kt).
        if (kind == 1) {
            fragment.dismiss();
        } else {
            fragment.openProductSearch();
        }
    }
}
