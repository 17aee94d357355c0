/*
 * Source of the current time, read by SyncManager's timestamp helpers.
 */
package de.ralmetra.app.android.core;

import java.util.Date;

public interface TimeProvider {
    long getCurrentMillis();
    Date getCurrentDate();
}
