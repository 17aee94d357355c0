/*
 * Logs each StrictMode thread-policy violation as a warning, attaching the violation as the
 * throwable.
 */
package de.ralmetra.app.android.ui;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import timber.log.Timber;

public final class ThreadPolicyViolationListener implements StrictMode.OnThreadViolationListener {
    @Override // android.os.StrictMode.OnThreadViolationListener
    public final void onThreadViolation(Violation violation) {
        Timber.Forest forest = Timber.Forest;
        // Timber applies this tag only to the next log call, so it must come right before w().
        forest.tag("StrictMode");
        forest.w(violation, "ThreadPolicy violation.");
    }
}
