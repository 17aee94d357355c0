/*
 * Mutable model for an account's id, account hash and cashpoint hash, read through the
 * ContainsAccountInfos getters and written through plain setters. Each field carries the @Required
 * marker, but the setters themselves check nothing and accept null.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.core.json.Required;

public class Account implements ContainsAccountInfos {

    @Required
    private String accountHash;
    @Required
    private String accountId;
    @Required
    private String cashpointHash;

    @Override
    public String getAccountHash() {
        return accountHash;
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public String getCashpointHash() {
        return cashpointHash;
    }

    public void setAccountHash(final String accountHash) {
        this.accountHash = accountHash;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    public void setCashpointHash(final String cashpointHash) {
        this.cashpointHash = cashpointHash;
    }
}
