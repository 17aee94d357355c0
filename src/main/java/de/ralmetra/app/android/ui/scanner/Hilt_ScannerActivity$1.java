package de.ralmetra.app.android.ui.scanner;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members when its context becomes available.
 */
class Hilt_ScannerActivity$1 implements OnContextAvailableListener {
    public final ScannerActivity activity;

    public Hilt_ScannerActivity$1(ScannerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity context) {
        final ScannerActivity activity = this.activity;
        // Inject only once, when the first context becomes available.
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection even if the
            // earlier inject call threw.
            activity.injected = true;
            ((ScannerActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
