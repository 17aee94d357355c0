/*
 * Wraps a single account hash as a request body, which is how resendMail sends it.
 */
package de.ralmetra.app.android.web.account.models;

public class AccountHash {
    private String accountHash;

    public String getAccountHash() {
        return accountHash;
    }

    public void setAccountHash(String accountHash) {
        this.accountHash = accountHash;
    }
}
