/*
 * Returns allowed only when not blocked: blocked true gives false whatever allowed is, while
 * blocked false with allowed true gives true.
 */
package de.ralmetra.app.android.splash;

public class RegistrationInfo {

    private final boolean blocked;
    private final boolean allowed;

    RegistrationInfo(final boolean blocked, final boolean allowed) {
        this.blocked = blocked;
        this.allowed = allowed;
    }

    public boolean isRegistrationAllowed() {
        if (blocked) {
            return false;
        }
        return allowed;
    }
}
