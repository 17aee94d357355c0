/*
 * Mutable pair of device permission flags, both false until set.
 */
package de.ralmetra.app.android.web.device.models;

public class Device {
    private boolean allowRegistration;
    private boolean allowAnonymousAccount;

    /**
     * Getter names differ from the field names (allowAnonymousAccount, allowRegistration).
     */
    public boolean isAnonymousAccountAllowed() {
        return allowAnonymousAccount;
    }

    public boolean isRegistrationAllowed() {
        return allowRegistration;
    }

    public void setAllowAnonymousAccount(final boolean allowAnonymousAccount) {
        this.allowAnonymousAccount = allowAnonymousAccount;
    }

    public void setAllowRegistration(final boolean allowRegistration) {
        this.allowRegistration = allowRegistration;
    }
}
