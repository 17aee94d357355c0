/*
 * Click listener for the cart voucher view whose data object depends on type. For type 0 it is the
 * voucher to remove; for any other type it is a CartClickHandler that gets the click after the
 * voucher input is reset.
 */
package de.ralmetra.app.android.ui.cart;

import android.view.View;

import de.ralmetra.app.android.models.cart.Cart;

public final class CartVoucherClickListener implements View.OnClickListener {
    public final int type;
    public final CartVouchersView view;
    public final Object data;

    public CartVoucherClickListener(CartVouchersView view, Object data, int type) {
        this.type = type;
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View clickedView) {
        int type = this.type;
        Object data = this.data;
        CartVouchersView vouchersView = this.view;
        switch (type) {
            case 0:
                {
                    Cart.Voucher voucher = (Cart.Voucher) data;
                    vouchersView.removeVoucherListener.invoke(voucher);
                    return;
                }
            default:
                {
                    CartClickHandler clickHandler = (CartClickHandler) data;
                    int defaultIndex = CartVouchersView.DEFAULT_INDEX;
                    // The input is cleared and its listener is told before the handler runs, so
                    // the handler sees an empty voucher field.
                    vouchersView.setVoucherInput(null, null);
                    vouchersView.removeVoucherInputListener.invoke();
                    clickHandler.onClick(clickedView);
                    return;
                }
        }
    }
}
