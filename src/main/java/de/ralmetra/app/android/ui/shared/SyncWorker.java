/*
 * Runs a sync as WorkManager work, choosing a gentle background mode or an active
 * network-triggered mode from a boolean input flag.
 */
package de.ralmetra.app.android.ui.shared;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import de.ralmetra.app.android.business.sync.SyncManagerKt;
import de.ralmetra.app.android.business.sync.SyncMode;
import de.ralmetra.app.android.business.sync.SyncSource;

import io.reactivex.Single;

import timber.log.Timber;

public class SyncWorker extends RxWorker {
	public SyncWorker(
			@NonNull final Context context,
			@NonNull final WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@NonNull
	@Override
	public Single<Result> createWork() {
		boolean background = false;
		try {
			final Data inputData = getInputData();
			final Object obj = inputData.getKeyValueMap().get("background_task_param");
			// A missing key or a value that is not a Boolean counts as false, the active mode, as
			// does any exception while reading, which is only logged.
			background = obj instanceof Boolean ? (boolean) obj : false;
		} catch (final Exception ex) {
			Timber.e(ex, "Worker input data missing. Exception: %s", ex.getMessage());
		}

		// The result is success once the sync completes; an error from startSync reaches
		// WorkManager through the Single instead.
		return SyncManagerKt.startSync(
						SyncManagerKt.getComponents(),
						background ? SyncMode.GENTLE : SyncMode.ACTIVE,
						background ? SyncSource.Background : SyncSource.NetworkAvailable)
				.toSingleDefault(Result.success());
	}
}
