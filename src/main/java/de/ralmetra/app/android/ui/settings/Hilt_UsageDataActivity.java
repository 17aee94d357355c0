/*
 * Performs one-time field injection for a UsageDataActivity. Hilt_LegacyActivity's constructor
 * registers a context listener that calls inject(). Because inject() is overridden here, that
 * listener reaches this version. This version asks the activity component for the
 * UsageDataActivity entry point, not the LegacyActivity one.
 */
package de.ralmetra.app.android.ui.settings;

import de.ralmetra.app.android.ui.shared.controller.LegacyActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_UsageDataActivity extends LegacyActivity
{
    /**
     * This is its own guard, separate from the parent's injected field, so repeated calls inject
     * nothing.
     */
    public boolean injected2;
    
    @Override
    public final void inject() {
        // The flag is set before injecting, so a second context callback returns at once.
        if (!injected2) {
            injected2 = true;
            ((UsageDataActivity_GeneratedInjector)generatedComponent()).inject((UsageDataActivity)this);
        }
    }

    static class ContextListener implements OnContextAvailableListener
    {
        public final Hilt_UsageDataActivity activity;

        public ContextListener(Hilt_UsageDataActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
