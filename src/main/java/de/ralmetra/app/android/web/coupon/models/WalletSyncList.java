/*
 * Mutable pair of lists naming wallet coupons to add and to remove.
 */
package de.ralmetra.app.android.web.coupon.models;

import java.util.ArrayList;
import java.util.List;

public class WalletSyncList {
    /**
     * Both lists start as empty ArrayLists, so the getters return a non-null list unless a setter
     * was given null.
     */
    private List<WalletSyncCoupon> add = new ArrayList<>();
    private List<WalletSyncCoupon> remove = new ArrayList<>();

    public void setAdd(List<WalletSyncCoupon> add) {
        this.add = add;
    }

    public List<WalletSyncCoupon> getAdd() {
        return add;
    }

    public void setRemove(List<WalletSyncCoupon> remove) {
        this.remove = remove;
    }

    public List<WalletSyncCoupon> getRemove() {
        return remove;
    }
}
