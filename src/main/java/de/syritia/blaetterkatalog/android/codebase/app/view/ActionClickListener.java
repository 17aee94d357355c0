/*
 * Routes a dialog button click to one of three actions, chosen by the integer type given at
 * construction. The two untyped arguments are cast to whatever that action expects. Type 0 hands a
 * settings fragment and a context to DefaultSettingsFragment.restartApp. Type 1 confirms a cart
 * item amount. Every other value opens the coupons tab of the main screen for a scanned coupon.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartDialogFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartItem;
import de.ralmetra.app.android.business.coupon.ScanCouponResult;
import de.ralmetra.app.android.ui.main.MainActivity;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.scanner.ScannerActivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 are fixed cases, and every other value falls through to
     * the coupon branch.
     */
    public final int type;
    /**
     * The required runtime types of firstArg and secondArg depend on type; a mismatch surfaces
     * only when onClick runs, as a ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;

    public ActionClickListener(int type, Object firstArg, Object secondArg) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                DefaultSettingsFragment.restartApp(((DefaultSettingsFragment) firstArg), ((Context) secondArg));
                break;
            case 1:
                // Forwards the dialog and the pressed button index unchanged to the cart fragment.
                CartDialogFragment.confirmAmount(((CartItem) firstArg), ((CartDialogFragment) secondArg),
                        dialogInterface, i);
                break;
            default: {
                // open the scanned coupon in the coupons tab
                Context context = (ScannerActivity) firstArg;
                ScanCouponResult result = (ScanCouponResult) secondArg;
                String couponId = result.coupon.id;
                // The tab, the numeric id and the false flag are passed through as given; the
                // intent then carries the coupon id under "id" and showButton true for the main
                // screen to read.
                Intent intent = MainActivity.Companion.createIntent(context, MainNavigationController.Tab.COUPONS,
                        2131362326, false);
                intent.putExtra("id", couponId);
                intent.putExtra("showButton", true);
                context.startActivity(intent);
            }
        }
    }
}
