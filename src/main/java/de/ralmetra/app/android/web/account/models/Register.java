/*
 * Registration request body. It extends UserBasic's personal fields with credentials, the account
 * id and hash, a newsletter flag and a RegisterLegal record. Both register and registerLogin send
 * it.
 */
package de.ralmetra.app.android.web.account.models;

import de.ralmetra.app.android.models.account.Gender;

public class Register extends UserBasic {

	private String accountHash;
	private String accountId;
	private String email;
	private RegisterLegal legal;
	/**
	 * Primitive boolean, so it is false unless set.
	 */
	private boolean newsletterAcknowledgement;
	private String password;

	/**
	 * This overload converts the Gender to its string value and stores it through the inherited
	 * setter. A null gender throws NullPointerException here.
	 */
	public void setGender(final Gender gender) {
		setGender(gender.getValue());
	}

	public String getAccountHash() {
		return accountHash;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getEmail() {
		return email;
	}

	public RegisterLegal getLegal() {
		return legal;
	}

	public String getPassword() {
		return password;
	}

	public boolean isNewsletterAcknowledgement() {
		return newsletterAcknowledgement;
	}

	public void setAccountHash(final String accountHash) {
		this.accountHash = accountHash;
	}

	public void setAccountId(final String accountId) {
		this.accountId = accountId;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setLegal(final RegisterLegal legal) {
		this.legal = legal;
	}

	public void setNewsletterAcknowledgement(final boolean newsletterAcknowledgement) {
		this.newsletterAcknowledgement = newsletterAcknowledgement;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

}
