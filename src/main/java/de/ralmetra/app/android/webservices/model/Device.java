/*
 * Holds two flags: whether an anonymous account is allowed and whether registration is allowed.
 * Both are primitive booleans, so they read false until their setters run.
 */
package de.ralmetra.app.android.webservices.model;

public class Device {

    private boolean allowAnonymousAccount;

    private boolean allowRegistration;

    public boolean isAnonymousAccountAllowed() {
        return allowAnonymousAccount;
    }

    public boolean isRegistrationAllowed() {
        return allowRegistration;
    }

    public void setAllowAnonymousAccount(boolean allowAnonymousAccount) {
        this.allowAnonymousAccount = allowAnonymousAccount;
    }

    public void setAllowRegistration(boolean allowRegistration) {
        this.allowRegistration = allowRegistration;
    }


}
