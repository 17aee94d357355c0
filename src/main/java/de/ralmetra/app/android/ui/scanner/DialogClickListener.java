/*
 * Dialog callback bound to a ScannerActivity: action 0 closes the activity, and any other action
 * starts a new camera scan.
 */
package de.ralmetra.app.android.ui.scanner;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ScannerActivity activity;

    public DialogClickListener(final ScannerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 is special: ScannerActivity passes 0 for its offline alert, and
        // ScanResultConsumer passes 1 for the retry button.
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                activity.startCameraScan();
        }
    }
}
