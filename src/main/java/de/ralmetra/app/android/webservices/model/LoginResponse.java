/*
 * Extends Account with the user profile returned at login, and exposes that profile's feature
 * toggles through ContainsFeatureTogglesMap.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.webservices.model.profile.UserProfile;

import java.util.Map;

public class LoginResponse extends Account implements ContainsFeatureTogglesMap {
    private UserProfile profileData;

    /**
     * Returns null, not an empty map, when no profile has been set.
     */
    @Override
    public Map<String, Boolean> getFeatures() {
        return profileData != null ? profileData.getFeatures() : null;
    }

    public UserProfile getProfileData() {
        return profileData;
    }

    public void setProfileData(final UserProfile profileData) {
        this.profileData = profileData;
    }
}
