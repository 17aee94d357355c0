package de.ralmetra.app.android.ui.main;

public abstract class Hilt_MaintenanceActivity extends AppLockedActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag flips before injection, so repeat calls inject at most once.
        if (!this.injected) {
            this.injected = true;
            ((MaintenanceActivity_GeneratedInjector) generatedComponent()).injectMaintenanceActivity((MaintenanceActivity) this);
        }
    }
}
