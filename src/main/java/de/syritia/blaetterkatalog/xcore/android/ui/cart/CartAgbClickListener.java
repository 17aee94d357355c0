/*
 * Routes a click to one of two static CartAGBUi handlers, chosen by the action index fixed at
 * construction: 0 continues, and any other value goes back.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.View;

public final class CartAgbClickListener implements View.OnClickListener {
    public final int action;
    public final CartAGBUi ui;

    public CartAgbClickListener(CartAGBUi cartAGBUi, int i) {
        this.action = i;
        this.ui = cartAGBUi;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartAGBUi.onContinueClick(this.ui, view);
                return;
            default:
                CartAGBUi.onBackClick(this.ui, view);
                return;
        }
    }
}
