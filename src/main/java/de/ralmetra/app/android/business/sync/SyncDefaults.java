package de.ralmetra.app.android.business.sync;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * The values SyncComponent's defaults give (no run requested, a ten-minute interval), for the
 * components that state them in their own overrides.
 */
public final class SyncDefaults {
    private SyncDefaults() {
    }

    public static Single<Boolean> defaultSyncSingle() {
        return Single.just(Boolean.FALSE);
    }

    public static long defaultSyncInterval() {
        return TimeUnit.MINUTES.toMillis(10);
    }
}
