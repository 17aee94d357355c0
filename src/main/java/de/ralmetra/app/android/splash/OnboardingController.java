/*
 * Keeps the first-app-start flag in the given SharedPreferences: it reads false until
 * markFirstAppStartDone stores true, and apply() writes the change in the background.
 */
package de.ralmetra.app.android.splash;

import android.content.SharedPreferences;

public class OnboardingController {

    private final SharedPreferences preferences;

    public OnboardingController(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    boolean isFirstAppStart() {
        return preferences.getBoolean("first app start update", false);
    }

    void markFirstAppStartDone() {
        preferences.edit()
                .putBoolean("first app start update", true)
                .apply();
    }
}
