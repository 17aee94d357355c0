/*
 * Runnable that does one cart UI action chosen by type, on a target whose class must match that
 * type or the cast throws. Type 0 shows an error-styled snackbar on a CartFragment, anchored to
 * the wallet button; any other type hides a LinearLayout through CartSummaryView.
 */
package de.ralmetra.app.android.ui.cart;

import android.widget.LinearLayout;

import de.ralmetra.app.android.ui.shared.view.AnchorView;
import de.ralmetra.app.android.ui.shared.view.SnackbarsKt;
import de.ralmetra.designsystem.core.atom.SnackbarStyleKt;

import kotlin.reflect.KProperty;

public final class CartSnackbarTask implements Runnable {
    public final int type;
    public final Object target;

    public CartSnackbarTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    CartFragment fragment = (CartFragment) target;
                    CartSwitchFunction switchFunction = new CartSwitchFunction(1);
                    SnackbarsKt.showFragmentSnackbar(fragment, SnackbarStyleKt.getErrorStyle(), AnchorView.WalletFab.instance, switchFunction);
                    return;
                }
            default:
                CartSummaryView.hide((LinearLayout) target);
                return;
        }
    }
}
