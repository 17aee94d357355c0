/*
 * Holds the add and remove result lists of a wallet sync, each starting empty.
 */
package de.ralmetra.app.android.webservices.model;

import java.util.ArrayList;
import java.util.List;

public class WalletSyncResultList {

    /**
     * These fields are package-private and have no setters, so only code in this package, or
     * reflection, can replace them.
     */
    List<WalletSyncResult> add = new ArrayList<WalletSyncResult>();

    List<WalletSyncResult> remove = new ArrayList<WalletSyncResult>();

    public WalletSyncResultList() {
    }

    public List<WalletSyncResult> getAdd() {
        return add;
    }

    public List<WalletSyncResult> getRemove() {
        return remove;
    }
}
