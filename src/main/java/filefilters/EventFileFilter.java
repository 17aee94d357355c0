/*
 * File name filter with three modes chosen by filterType: 0 defers to FileTelemetryStorage.a, 1
 * accepts any name starting with "event", and every other value also rejects names ending in "_".
 */
package filefilters;

import com.dorsalin.sdk.telemetry.storage.FileTelemetryStorage;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    // Selects which of the merged filters this instance stands for.
    public final int filterType;

    public EventFileFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.filterType) {
            case 0:
                return FileTelemetryStorage.a(file, str);
            case 1: {
                Charset charset = CrashlyticsReportPersistence.e;
                return str.startsWith("event");
            }
            default: {
                Charset charset = CrashlyticsReportPersistence.e;
                // Example: "event42_" passes mode 1 but not this mode, while "event42" passes
                // both.
                return str.startsWith("event") && !str.endsWith("_");
            }
        }
    }
}
