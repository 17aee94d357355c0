/*
 * Request body carrying a password plus the id and hash of an anonymous account. All three are
 * plain mutable strings with no validation, and each is null until its setter runs.
 */
package de.ralmetra.app.android.webservices.model;

public class LoginRequest {

    private String anonymousAccountHash;
    private String anonymousAccountId;
    private String password;

    public String getAnonymousAccountHash() {
        return anonymousAccountHash;
    }

    public String getAnonymousAccountId() {
        return anonymousAccountId;
    }

    public String getPassword() {
        return password;
    }

    public void setAnonymousAccountHash(final String anonymousAccountHash) {
        this.anonymousAccountHash = anonymousAccountHash;
    }

    public void setAnonymousAccountId(final String anonymousAccountId) {
        this.anonymousAccountId = anonymousAccountId;
    }

    public void setPassword(final String password) {
        this.password = password;
    }
}
