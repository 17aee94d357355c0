/*
 * Forwards a click to CartDialogFragment's decrease or increase handler, passing the EditText
 * bound at construction so the handler can work on the amount shown in that field.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.View;
import android.widget.EditText;

public final class CartDialogEditClickListener implements View.OnClickListener {
    public final int action;
    public final CartDialogFragment fragment;
    public final EditText editText;

    public CartDialogEditClickListener(CartDialogFragment cartDialogFragment, EditText editText, int i) {
        this.action = i;
        this.fragment = cartDialogFragment;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartDialogFragment.decreaseAmount(this.fragment, this.editText, view);
                return;
            // Every index except 0 increases, so only index 0 ever reaches decreaseAmount.
            default:
                CartDialogFragment.increaseAmount(this.fragment, this.editText, view);
                return;
        }
    }
}
