/*
 * Holds the three string values of a registration response, accountHash, birthday and emmaID, with
 * a getter and setter for each and no checks or conversion.
 */
package de.ralmetra.app.android.webservices.model;

public class RegisterEmmaResponse {
    /**
     * Each field stays null until its setter is called.
     */
    private String accountHash;
    private String birthday;
    private String emmaID;

    public String getAccountHash() {
        return this.accountHash;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getEmmaID() {
        return this.emmaID;
    }

    public void setAccountHash(String accountHash) {
        this.accountHash = accountHash;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmmaID(String emmaID) {
        this.emmaID = emmaID;
    }
}
