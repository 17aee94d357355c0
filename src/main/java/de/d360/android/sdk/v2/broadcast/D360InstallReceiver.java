/*
 * Reads the "referrer" string extra from the install broadcast and saves it in the SDK's shared
 * preferences, together with a fixed store name, and clears the flag that marks the install
 * referrer event as queued. Nothing is stored when the key is absent or the preferences are not
 * available.
 */
package de.d360.android.sdk.v2.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;

/**
 * Install Receiver for Google Play.
 */
public class D360InstallReceiver extends BroadcastReceiver {

    /**
     * Stores the Google Play install referrer.
     * <p/>
     * The receiver with its intent filter has to be added to the AndroidManifest.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        D360Log.debug("(D360InstallReceiver#onReceive())" + "---> Install receiver started");

        try {

            D360Log.debug("(D360InstallReceiver#onReceive())" + "Install Receiver dispatched");
            Bundle extras = null;
            // Extras are read only when a context was passed; otherwise extras stay null and the
            // method stores nothing.
            if (context != null) {
                extras = intent.getExtras();
            }
            if (extras != null && extras.containsKey("referrer")) {
                String referrer = extras.getString("referrer");
                // When the preferences getter returns null, the referrer is dropped and not kept
                // for a later try.
                if (D360SdkCore.getD360SharedPreferences2() != null) {
                    D360SdkCore.getD360SharedPreferences2().setPlayStoreReferrer(referrer);
                    D360SdkCore.getD360SharedPreferences2().setInstallReferrerEventQueued(false);
                    D360SdkCore.getD360SharedPreferences2().setInstallReferrerStore("Google Play Store");
                }

            }

        } catch (Exception e) {
            // Any exception, such as a null intent reaching getExtras, is logged here, so the
            // receiver never throws.
            D360Log.error("(D360InstallReceiver#onReceive())" + "exception: " + e.getMessage());
        }

    }

}
