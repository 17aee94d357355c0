/*
 * Binds the add-to-wallet button of a BaseCouponListViewItem from its inflated layout and clears
 * it on unbind; subclasses call this first and then bind their own fields.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.RalmetraButton;

public class BaseCouponListViewItem_ViewBinding<T extends BaseCouponListViewItem> implements Unbinder {
    /**
     * Protected so subclass bindings can read the target before calling super.unbind, which clears
     * it.
     */
    protected T target;

    public BaseCouponListViewItem_ViewBinding(T target, View source) {
        this.target = target;

        target.addToWalletButton = Utils.findRequiredViewAsType(source, R.id.add_to_wallet_button, "field 'addToWalletButton'", RalmetraButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addToWalletButton = null;

        // Clearing the target makes any later unbind call throw.
        this.target = null;
    }
}
