package de.ralmetra.app.android.ui.promotion;

import android.view.View;

import kotlin.reflect.KProperty;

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
        int kind = this.kind;
        ProductGroupDialogFragment fragment = this.fragment;
        // kind 1 dismisses the dialog. 0 and any other value open the product search.
        switch (kind) {
            case 0:
                KProperty[] propertyRefs = ProductGroupDialogFragment.$$propertyRefs;
                fragment.openProductSearch();
                break;
            case 1:
                KProperty[] propertyRefs2 = ProductGroupDialogFragment.$$propertyRefs;
                fragment.dismiss();
                break;
            default:
                KProperty[] propertyRefs3 = ProductGroupDialogFragment.$$propertyRefs;
                fragment.openProductSearch();
                break;
        }
    }
}
