/*
 * Wraps a single account hash string in a mutable bean with one getter and one setter.
 */
package de.ralmetra.app.android.webservices.model;

public class AccountHash {

    private String accountHash;

    public String getAccountHash() {
        return accountHash;
    }

    public void setAccountHash(final String accountHash) {
        this.accountHash = accountHash;
    }
}
