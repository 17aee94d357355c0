package de.ralmetra.app.android.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RemoteConfigActivity$1 implements OnContextAvailableListener {
    public final RemoteConfigActivity target;

    public Hilt_RemoteConfigActivity$1(RemoteConfigActivity remoteConfigActivity) {
        this.target = remoteConfigActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RemoteConfigActivity target = this.target;
        // The injected flag keeps injection to a single run, even with repeated context callbacks.
        if (!target.injected) {
            target.injected = true;
            ((RemoteConfigActivity_GeneratedInjector) target.generatedComponent()).inject(target);
        }
    }
}
