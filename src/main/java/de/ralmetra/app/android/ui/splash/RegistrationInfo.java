/*
 * Immutable pair of flags telling whether registration is complete and whether an account is
 * linked.
 */
package de.ralmetra.app.android.ui.splash;

public class RegistrationInfo {
    public final boolean registrationComplete;
    public final boolean accountLinked;

    public RegistrationInfo(boolean registrationComplete, boolean accountLinked) {
        this.registrationComplete = registrationComplete;
        this.accountLinked = accountLinked;
    }
}
