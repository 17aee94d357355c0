/*
 * Click handler bound to a ScannerActivity. Action 0 goes through the back-press dispatcher, so
 * any registered back callback gets the press; any other action starts a camera scan.
 */
package de.ralmetra.app.android.ui.scanner;

import android.view.View;

public final class ScannerClickListener implements View.OnClickListener {

    public final int action;
    public final ScannerActivity activity;

    public ScannerClickListener(final ScannerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                activity.startCameraScan();
        }
    }
}
