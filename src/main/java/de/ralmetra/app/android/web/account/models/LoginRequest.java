/*
 * Login request body carrying email and password plus the id and hash of an anonymous account. It
 * uses plain accessors without validation, so any field may be left null.
 */
package de.ralmetra.app.android.web.account.models;

public class LoginRequest {

	/**
	 * The anonymous account fields are independent of the credentials and can be set or left null
	 * separately.
	 */
	private String anonymousAccountHash;
	private String anonymousAccountId;
	private String email;
	private String password;

	public String getAnonymousAccountHash() {
        return anonymousAccountHash;
    }

    public String getAnonymousAccountId() {
        return anonymousAccountId;
    }

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

    public void setAnonymousAccountHash(String anonymousAccountHash) {
        this.anonymousAccountHash = anonymousAccountHash;
    }

    public void setAnonymousAccountId(String anonymousAccountId) {
        this.anonymousAccountId = anonymousAccountId;
    }

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
