package de.ralmetra.app.android.business.sync;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * A unit of work the sync process can run. The defaults below never request a run, use a
 * ten-minute interval and take the class name as the name.
 */
public interface SyncComponent {

    Completable runSync(boolean ignoreIntervals, SyncSource syncSource);

    /**
     * Defaults to a single false, so no run is requested unless an implementation overrides this.
     */
    default Single<Boolean> shouldRunSync() {
        return Single.just(Boolean.FALSE);
    }

    /**
     * Default interval is 10 minutes, which is 600000 ms.
     */
    default long getSyncIntervalMillis() {
        return TimeUnit.MINUTES.toMillis(10);
    }

    /**
     * Anonymous implementations have an empty simple name, so override this where a readable name
     * is needed.
     */
    default String getName() {
        return getClass().getSimpleName();
    }

    /**
     * Called after a run of this component and the write of its sync timestamp both succeeded.
     */
    default void onSyncSucceeded(Context context) {
    }
}
