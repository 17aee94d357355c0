package de.ralmetra.app.android.core;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Provides battery information for the current device.
 */
public class BatteryMonitor {

    private final Application application;

    /**
     * Creates new instance.
     *
     * @param application reference to application context.
     */
    public BatteryMonitor(Application application) {
        this.application = application;
    }

    /**
     * Provides the current charge level of the device's battery as a fraction of its scale (1.0 when unknown).
     *
     * @return battery charge level of the device.
     */
    public float getBatteryLevel() {
        // Registering a null receiver for the sticky battery broadcast returns the last such
        // intent without subscribing. The result is null if none was sent.
        final Intent batteryIntent = application.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return 1.0f;
        }
        final int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        final int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float batteryLevel = 1.0f;
        // Missing extras also give 1.0. For example, level 45 with scale 100 gives 0.45.
        if(level != -1 && scale != -1)
            batteryLevel = (float) level / scale;
        return batteryLevel;
    }

    /**
     * Provides information whether the battery is currently charging or full.
     *
     * @return flag if device is charging.
     */
    public boolean isCharging() {
        // Reads the same sticky battery broadcast as getBatteryLevel.
        final Intent batteryIntent = application.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return false;
        }
        // A missing status reads as -1 and matches neither state, so the result is false.
        final int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Battery statuses that count as charging
        final int[] chargingStates = {BatteryManager.BATTERY_STATUS_CHARGING,
            BatteryManager.BATTERY_STATUS_FULL};
        for (int chargingState : chargingStates) {
            if (status == chargingState) {
                return true;
            }
        }
        return false;
    }
}
