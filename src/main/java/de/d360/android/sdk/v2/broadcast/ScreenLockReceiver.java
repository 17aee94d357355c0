package de.d360.android.sdk.v2.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.d360.android.sdk.v2.core.D360SdkCore;

/**
 * Tells the application state when the screen goes off (locked) and on again; the SDK core
 * registers it for ACTION_SCREEN_ON and ACTION_SCREEN_OFF.
 */
public class ScreenLockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (D360SdkCore.getApplicationStateService2() == null || intent == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            D360SdkCore.getApplicationStateService2().setScreenLocked(true);
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            D360SdkCore.getApplicationStateService2().setScreenLocked(false);
        }
    }
}
