/*
 * Runnable that cancels the held Play services CancellationTokenSource when run, letting any code
 * that takes a Runnable trigger the cancellation.
 */
package de.ralmetra.app.android.ui.stores;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationTokenSource;

public final class CancelTokenRunnable implements Runnable {

	@NonNull
	public final CancellationTokenSource tokenSource;

	public CancelTokenRunnable(@NonNull CancellationTokenSource tokenSource) {
		this.tokenSource = tokenSource;
	}

	@Override
	public void run() {
		tokenSource.cancel();
	}
}
