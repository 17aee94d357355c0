/*
 * Carries an id string, a birthday Date and an account hash as plain fields with getters and
 * setters; all three are null until set.
 */
package de.ralmetra.app.android.webservices.model;

import java.util.Date;

public class RegisterEmmaRequest {

    private String emmaID;

    private Date birthday;

    private String accountHash;

    public String getAccountHash() {
        return accountHash;
    }

    /**
     * Returns the stored Date itself, so changing it changes this request.
     */
    public Date getBirthday() {
        return birthday;
    }

    public String getEmmaID() {
        return emmaID;
    }

    public void setAccountHash(final String accountHash) {
        this.accountHash = accountHash;
    }

    public void setBirthday(final Date birthday) {
        this.birthday = birthday;
    }

    public void setEmmaID(final String emmaID) {
        this.emmaID = emmaID;
    }
}
