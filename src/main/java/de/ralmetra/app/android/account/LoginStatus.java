/*
 * Pairs a login outcome (OK, FAILED or USER_NOT_COMPLETE) with an optional user profile. The
 * single-argument constructor leaves the profile null, so callers must check getUserProfile for
 * null.
 */
package de.ralmetra.app.android.account;

import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

public class LoginStatus {
    private Status status;
    private UserProfileEntity userProfile;

    public enum Status {
        OK,
        FAILED,
        USER_NOT_COMPLETE
    }

    public LoginStatus(Status status) {
        this.status = status;
        this.userProfile = null;
    }

    public LoginStatus(Status status, UserProfileEntity userProfile) {
        this.status = status;
        this.userProfile = userProfile;
    }

    public Status getStatus() {
        return status;
    }

    public UserProfileEntity getUserProfile() {
        return userProfile;
    }
}
