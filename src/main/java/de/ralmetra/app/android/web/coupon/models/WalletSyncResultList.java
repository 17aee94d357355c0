/*
 * Holder for per-coupon sync results, split into add and remove lists.
 */
package de.ralmetra.app.android.web.coupon.models;

import java.util.ArrayList;
import java.util.List;

public class WalletSyncResultList {
    /**
     * Package-private and without setters; both lists start empty and are filled by mutating the
     * lists the getters return.
     */
    List<WalletSyncResult> add = new ArrayList<>();
    List<WalletSyncResult> remove = new ArrayList<>();

    public List<WalletSyncResult> getAdd() {
        return add;
    }

    public List<WalletSyncResult> getRemove() {
        return remove;
    }
}
