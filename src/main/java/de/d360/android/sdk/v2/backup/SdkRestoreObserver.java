/*
 * Logs the progress of a restore operation: each restore callback first passes its arguments to
 * the platform's default handler, then writes them to the SDK debug log.
 */
package de.d360.android.sdk.v2.backup;

import android.app.backup.RestoreObserver;

import de.d360.android.sdk.v2.utils.D360Log;

public class SdkRestoreObserver extends RestoreObserver {

    @Override
    public void onUpdate(int nowBeingRestored, String currentPackage) {
        super.onUpdate(nowBeingRestored, currentPackage);
        D360Log.debug("(SdkRestoreObserver#onUpdate()) Params: nowBeingRestored=" + nowBeingRestored + ", currentPackage"
            + currentPackage);
    }

    @Override
    public void restoreFinished(int error) {
        super.restoreFinished(error);
        // The error code is only logged; no branch depends on it, so a failed restore shows up
        // solely in the log.
        D360Log.debug("(SdkRestoreObserver#restoreFinished()) Params: error=" + error);
    }

    @Override
    public void restoreStarting(int numPackages) {
        super.restoreStarting(numPackages);
        D360Log.debug("(SdkRestoreObserver#restoreStarting()) Params: numPackages=" + numPackages);
    }
}
