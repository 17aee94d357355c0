/*
 * Checked exception that only carries an optional message, passed unchanged to Exception.
 */
package de.ralmetra.app.android.business.cart;

import org.jetbrains.annotations.Nullable;

public final class RedeemVoucherException extends Exception {
    public RedeemVoucherException(@Nullable String message) {
        super(message);
    }
}
