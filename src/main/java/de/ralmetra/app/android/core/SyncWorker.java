/*
 * WorkManager job that runs one sync through the injected SyncManager. It reads a background flag
 * from its input data and reports success once the sync Completable completes.
 */
package de.ralmetra.app.android.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import timber.log.Timber;

public class SyncWorker extends RxWorker {

    @Inject
    SyncManager syncManager;

    public SyncWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        // This must run before createWork, which needs syncManager.
        Injector.getAppComponent().injectSyncWorker(this);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        boolean background;

        try {
            background = getInputData().getBoolean("background_task_param", false);
        } catch (Exception e) {
            // Input not available, fallback to normal sync
            Timber.e(e, "Worker input data missing. Exception: %s", e.getMessage());
            background = false;
        }

        Completable sync;
        // Only building the Completable happens under the lock. The sync itself runs later, when
        // WorkManager subscribes, outside the lock.
        synchronized (syncManager) {
            sync = syncManager.sync(background, false);
        }

        // Success is emitted only on completion; a sync error reaches the Single instead.
        return sync.toSingleDefault(new Result.Success());
    }

}
