/*
 * Mutable pair of an account hash and a list of EAN strings. Both fields are null until set, and
 * the list is stored and returned as the same reference.
 */
package de.ralmetra.app.android.web.coupon.models;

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

    public void setAccountHash(String accountHash) {
        this.accountHash = accountHash;
    }

    public void setEans(List<String> eans) {
        this.eans = eans;
    }
}
