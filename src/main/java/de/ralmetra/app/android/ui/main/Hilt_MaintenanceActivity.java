/*
 * Injects MaintenanceActivity's fields through the component from generatedComponent(), at most
 * once per instance because of the injected flag; ContextListener forwards the context-available
 * callback to inject().
 */
package de.ralmetra.app.android.ui.main;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_MaintenanceActivity extends AppLockedActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        // A second call, such as from a repeated callback, does nothing, so injected fields are
        // not replaced.
        if (!this.injected) {
            this.injected = true;
            ((MaintenanceActivity_GeneratedInjector) generatedComponent()).injectMaintenanceActivity((MaintenanceActivity) this);
        }
    }

    static class ContextListener implements OnContextAvailableListener {
        public final MaintenanceActivity activity;

        public ContextListener(MaintenanceActivity maintenanceActivity) {
            this.activity = maintenanceActivity;
        }

        @Override
        public final void onContextAvailable(Context componentActivity) {
            this.activity.inject();
        }
    }
}
