package de.ralmetra.app.android.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsActivity$1 implements OnContextAvailableListener {
    public final SettingsActivity target;

    public Hilt_SettingsActivity$1(SettingsActivity settingsActivity) {
        this.target = settingsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SettingsActivity target = this.target;
        // The injected flag guarantees injection happens at most once per activity instance.
        if (!target.injected) {
            target.injected = true;
            ((SettingsActivity_GeneratedInjector) target.generatedComponent()).inject(target);
        }
    }
}
