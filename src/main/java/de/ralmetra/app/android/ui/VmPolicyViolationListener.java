/*
 * Logs each StrictMode VM-policy violation as a warning, attaching the violation as the throwable.
 */
package de.ralmetra.app.android.ui;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import timber.log.Timber;

public final class VmPolicyViolationListener implements StrictMode.OnVmViolationListener {
    @Override // android.os.StrictMode.OnVmViolationListener
    public final void onVmViolation(Violation violation) {
        Timber.Forest forest = Timber.Forest;
        // The tag covers only the next log call on this thread, which is w() below.
        forest.tag("StrictMode");
        forest.w(violation, "VmPolicy violation.");
    }
}
