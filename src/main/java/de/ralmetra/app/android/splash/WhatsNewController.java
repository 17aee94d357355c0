/*
 * Stores whether the what's-new screen was seen as a SharedPreferences flag; it reads false until
 * markWhatsNewSeen writes true with apply().
 */
package de.ralmetra.app.android.splash;

import android.content.SharedPreferences;

public class WhatsNewController {

    private final SharedPreferences preferences;

    public WhatsNewController(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    boolean isWhatsNewSeen() {
        return preferences.getBoolean("whats new seen v1", false);
    }

    void markWhatsNewSeen() {
        preferences.edit()
                .putBoolean("whats new seen v1", true)
                .apply();
    }
}
