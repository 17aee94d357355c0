/*
 * Response to login and registration: the account identifiers inherited from Account plus the
 * user's profile data.
 */
package de.ralmetra.app.android.web.account.models;

import de.ralmetra.app.android.web.profile.models.UserProfileWeb;
import de.ralmetra.app.android.web.sharedmodels.ContainsFeatureTogglesMap;

import java.util.Map;

public class LoginResponse extends Account implements ContainsFeatureTogglesMap {

	private UserProfileWeb profileData;

	@Override
	public Map<String, Boolean> getFeatures() {
		// Delegates to the profile and returns null, rather than throwing, when no profile data
		// came back.
		return profileData == null ? null : profileData.getFeatures();
	}

	public UserProfileWeb getProfileData() {
		return profileData;
	}

	public void setProfileData(UserProfileWeb profileData) {
		this.profileData = profileData;
	}

}
