/*
 * Pairs a login outcome with a user profile; the constructor checks neither, so either may be
 * null.
 */
package de.ralmetra.app.android.business.account;

import de.ralmetra.app.android.models.account.UserProfile;

public class LoginStatus {

	public enum Status {
		OK,
		FAILED,
		USER_NOT_COMPLETE
	}

	public final Status status;
	public final UserProfile profile;

	public LoginStatus(final Status status, final UserProfile profile) {
		this.status = status;
		this.profile = profile;
	}

}
