/*
 * Performs the activity's field injection exactly once. The constructor registers a context
 * listener that calls inject, and inject casts the generated component to the injector interface.
 */
package de.ralmetra.app.android.ui.tracking;

import de.ralmetra.app.android.ui.shared.controller.LegacyActivity;

public abstract class Hilt_TrackingActivity extends LegacyActivity {

    public boolean injected3 = false;

    Hilt_TrackingActivity() {
        super();

        addOnContextAvailableListener(new TrackingActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes every later call do nothing, so the injector runs at most once per
        // instance.
        if (!injected3) {
            injected3 = true;
            ((TrackingActivity_GeneratedInjector) generatedComponent()).injectTrackingActivity((TrackingActivity) this);
        }
    }

}
