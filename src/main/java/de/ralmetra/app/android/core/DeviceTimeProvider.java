/*
 * TimeProvider backed by the device clock; each call reads the current system time afresh.
 */
package de.ralmetra.app.android.core;

import java.util.Date;

public class DeviceTimeProvider implements TimeProvider {
    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    @Override
    public long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
