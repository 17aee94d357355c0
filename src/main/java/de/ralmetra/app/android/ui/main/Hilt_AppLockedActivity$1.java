package de.ralmetra.app.android.ui.main;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AppLockedActivity$1 implements OnContextAvailableListener {
    public final AppLockedActivity activity;

    public Hilt_AppLockedActivity$1(AppLockedActivity appLockedActivity) {
        this.activity = appLockedActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Delegates to inject(), whose flag keeps repeated context callbacks from injecting twice.
        activity.inject();
    }
}
