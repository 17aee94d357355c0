/*
 * Supplies one navigation argument of a CheckoutLoginFragment on demand: type 0 gives the
 * show-guest-login flag, and any other type gives the open-screen-reminder flag. Each call parses
 * the fragment's argument bundle again, and requireArguments throws if the fragment has no
 * arguments.
 */
package de.ralmetra.app.android.ui.cart;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class CheckoutLoginArgsSupplier implements Function0 {
    public final int type;
    public final CheckoutLoginFragment fragment;

    public CheckoutLoginArgsSupplier(CheckoutLoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        CheckoutLoginFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    return CheckoutLoginFragmentArgs.fromBundle(fragment.requireArguments()).getShowGuestLoginButton();
                }
            default:
                {
                    return CheckoutLoginFragmentArgs.fromBundle(fragment.requireArguments()).getOpenScreenReminder();
                }
        }
    }
}
