package de.ralmetra.app.android.ui.main;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity mainActivity;

    public Hilt_MainActivity$1(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(ComponentActivity activity) {
        MainActivity mainActivity = this.mainActivity;
        // The flag is set before injecting, so a second callback, or a retry after an injection
        // that threw, never injects twice.
        if (!mainActivity.injected) {
            mainActivity.injected = true;
            ((MainActivity_GeneratedInjector) mainActivity.generatedComponent()).injectMainActivity(mainActivity);
        }
    }
}
