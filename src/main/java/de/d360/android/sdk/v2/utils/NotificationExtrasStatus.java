/*
 * Holds six flags recording whether a big icon, big picture and vibration were requested for a
 * notification and whether each was used, and moves them between fields, shared preferences and
 * JSON. savePreferences and loadPreferences use the same six fixed keys, clearPreferences removes
 * them, and fillJSONObject copies the current fields into a caller's object.
 */
package de.d360.android.sdk.v2.utils;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.storage.D360SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationExtrasStatus {

    public boolean bigIconRequested = false;
    public boolean bigIconUsed = false;
    public boolean bigPictureRequested = false;
    public boolean bigPictureUsed = false;
    public boolean vibrateRequested = false;
    public boolean vibrateUsed = false;

    /**
     * Static because it only removes the stored keys and touches no instance; fields of existing
     * objects keep their values.
     */
    public static void clearPreferences() {
        D360SharedPreferences prefs = D360SdkCore.getD360SharedPreferences2();
        prefs.remove("notificationBigIconRequested");
        prefs.remove("notificationBigIconUsed");
        prefs.remove("notificationBigPictureRequested");
        prefs.remove("notificationBigPictureUsed");
        prefs.remove("notificationVibrateRequested");
        prefs.remove("notificationVibrateUsed");
    }

    public void savePreferences() {
        D360SharedPreferences prefs = D360SdkCore.getD360SharedPreferences2();
        prefs.putBoolean("notificationBigIconRequested", bigIconRequested);
        prefs.putBoolean("notificationBigIconUsed", bigIconUsed);
        prefs.putBoolean("notificationBigPictureRequested", bigPictureRequested);
        prefs.putBoolean("notificationBigPictureUsed", bigPictureUsed);
        prefs.putBoolean("notificationVibrateRequested", vibrateRequested);
        prefs.putBoolean("notificationVibrateUsed", vibrateUsed);
    }

    public void loadPreferences() {
        D360SharedPreferences prefs = D360SdkCore.getD360SharedPreferences2();
        // Reads back exactly the keys savePreferences writes, so saving from one instance and
        // loading into another copies all six flags.
        bigIconRequested = prefs.getBoolean("notificationBigIconRequested");
        bigIconUsed = prefs.getBoolean("notificationBigIconUsed");
        bigPictureRequested = prefs.getBoolean("notificationBigPictureRequested");
        bigPictureUsed = prefs.getBoolean("notificationBigPictureUsed");
        vibrateRequested = prefs.getBoolean("notificationVibrateRequested");
        vibrateUsed = prefs.getBoolean("notificationVibrateUsed");
    }

    /**
     * A JSONException is only logged at debug level; keys put before the failure stay in the
     * caller's object.
     */
    public void fillJSONObject(JSONObject object) {
        try {
            object.put("bigIconRequested", bigIconRequested);
            object.put("bigIconUsed", bigIconUsed);
            object.put("bigPictureRequested", bigPictureRequested);
            object.put("bigPictureUsed", bigPictureUsed);
            object.put("vibrateRequested", vibrateRequested);
            // vibrateUsed is written under the key vibratePossible, while the other five keys
            // match their field names.
            object.put("vibratePossible", vibrateUsed);
        } catch (JSONException e) {
            D360Log.debug("(NotificationExtrasStatus#fillJSONObject()) " +
                    "Invalid JSON constructed. " +
                    "Message: " + e.getMessage());
        }
    }
}
