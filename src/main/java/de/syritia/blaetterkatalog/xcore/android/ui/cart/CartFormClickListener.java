/*
 * Sends a click to CartFormUi's first-button handler when the action index is 0, and to its
 * second-button handler for any other index, passing the clicked view along.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.View;

public final class CartFormClickListener implements View.OnClickListener {
    public final int action;
    public final CartFormUi ui;

    public CartFormClickListener(CartFormUi cartFormUi, int i) {
        this.action = i;
        this.ui = cartFormUi;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartFormUi.onFirstButtonClick(this.ui, view);
                return;
            default:
                CartFormUi.onSecondButtonClick(this.ui, view);
                return;
        }
    }
}
