package de.d360.android.sdk.v2.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.d360.android.sdk.v2.core.D360SdkCore;

/**
 * This class will be used to be notified of boot completed events
 */
public class D360BootReceiver extends BroadcastReceiver {

    /**
     * Register a new boot completed
     *
     * @param context the current application context
     * @param intent  the BOOT_COMPLETED intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Boot events are ignored until both SDK singletons exist and an install id is stored, so
        // a reboot before the first registration does nothing.
        if (null != D360SdkCore.getD360SharedPreferences2() && null != D360SdkCore.getEventsService2()) {
            if (D360SdkCore.getD360SharedPreferences2().hasInstallId()) {
                D360SdkCore.getEventsService2().handleBootCompleted();
            }
        }
    }

}
