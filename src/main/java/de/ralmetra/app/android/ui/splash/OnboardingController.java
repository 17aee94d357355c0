/*
 * Answers whether onboarding has been completed by reading a boolean flag from SharedPreferences.
 * The Singleton scope keeps one controller per component.
 */
package de.ralmetra.app.android.ui.splash;

import javax.inject.Inject;

import android.content.SharedPreferences;

import de.ralmetra.app.business.util.IsAppetize;

import javax.inject.Singleton;

@Singleton
public class OnboardingController {
    public final SharedPreferences preferences;
    public final IsAppetize isAppetize;

    @Inject

    public OnboardingController(SharedPreferences preferences, IsAppetize isAppetize) {
        this.preferences = preferences;
        this.isAppetize = isAppetize;
    }

    /**
     * OnboardingViewModel writes the flag once the user has accepted the onboarding.
     */
    public boolean hasSeenOnboarding() {
        // A missing key reads as false, so a fresh install or cleared app data counts as not seen.
        return preferences.getBoolean("first app start update", false);
    }
}
