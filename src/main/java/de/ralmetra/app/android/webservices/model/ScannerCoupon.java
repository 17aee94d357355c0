/*
 * Pairs an account hash with a list of EAN strings. Both are stored and returned as given and are
 * null until set.
 */
package de.ralmetra.app.android.webservices.model;

import java.util.List;

public class ScannerCoupon {

    private String accountHash;
    private List<String> eans;

    public String getAccountHash() {
        return accountHash;
    }

    public List<String> getEans() {
        return eans;
    }

    public void setAccountHash(final String accountHash) {
        this.accountHash = accountHash;
    }

    public void setEans(final List<String> eans) {
        this.eans = eans;
    }
}
