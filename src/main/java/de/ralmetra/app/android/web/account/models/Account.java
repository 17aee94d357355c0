/*
 * Holds the three identifiers of an account, each marked Required. It exposes them through
 * ContainsAccountInfos, so callers can read them without knowing the concrete type. LoginResponse
 * extends it.
 */
package de.ralmetra.app.android.web.account.models;

import de.ralmetra.app.android.business.web.Required;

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
