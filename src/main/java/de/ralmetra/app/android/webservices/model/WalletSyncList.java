/*
 * Carries two lists of wallet coupons for a sync call, one to add and one to remove.
 */
package de.ralmetra.app.android.webservices.model;

import java.util.ArrayList;
import java.util.List;

public class WalletSyncList {

    /**
     * Both lists start empty rather than null, so the getters return a usable list until a setter
     * replaces it. The setters accept null as well.
     */
    private List<WalletSyncCoupon> add = new ArrayList<WalletSyncCoupon>();

    private List<WalletSyncCoupon> remove = new ArrayList<WalletSyncCoupon>();

    public WalletSyncList() {
    }

    public List<WalletSyncCoupon> getAdd() {
        return add;
    }

    public List<WalletSyncCoupon> getRemove() {
        return remove;
    }

    public void setAdd(final List<WalletSyncCoupon> add) {
        this.add = add;
    }

    public void setRemove(final List<WalletSyncCoupon> remove) {
        this.remove = remove;
    }
}
