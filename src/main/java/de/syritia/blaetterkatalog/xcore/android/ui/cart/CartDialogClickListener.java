/*
 * Forwards a view click to one of three static CartDialogFragment handlers, picked by the action
 * index given at construction, so one listener class serves several buttons of the same fragment.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.View;

public final class CartDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CartDialogFragment fragment;

    public CartDialogClickListener(CartDialogFragment cartDialogFragment, int i) {
        this.action = i;
        this.fragment = cartDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartDialogFragment.openDetailWindow(this.fragment, view);
                return;
            case 1:
                CartDialogFragment.openAmount2(this.fragment, view);
                return;
            // Any index other than 0 or 1, negatives included, dismisses the dialog.
            default:
                CartDialogFragment.dismissDialog(this.fragment, view);
                return;
        }
    }
}
