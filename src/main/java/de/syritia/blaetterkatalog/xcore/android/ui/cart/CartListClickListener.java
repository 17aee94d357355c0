/*
 * Dispatches a click to one of four CartListUi button handlers by the action index fixed at
 * construction, so one class serves four buttons of the list UI.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.View;

public final class CartListClickListener implements View.OnClickListener {
    public final int action;
    public final CartListUi ui;

    public CartListClickListener(CartListUi cartListUi, int i) {
        this.action = i;
        this.ui = cartListUi;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartListUi.onFirstButtonClick(this.ui, view);
                return;
            case 1:
                CartListUi.onSecondButtonClick(this.ui, view);
                return;
            case 2:
                CartListUi.onThirdButtonClick(this.ui, view);
                return;
            // Indices 0 to 2 map one to one; every other value, including 3 and negatives, reaches
            // the fourth handler.
            default:
                CartListUi.onFourthButtonClick(this.ui, view);
                return;
        }
    }
}
