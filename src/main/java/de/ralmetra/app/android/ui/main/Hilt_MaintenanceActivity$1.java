package de.ralmetra.app.android.ui.main;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MaintenanceActivity$1 implements OnContextAvailableListener {
    public final MaintenanceActivity activity;

    public Hilt_MaintenanceActivity$1(MaintenanceActivity maintenanceActivity) {
        this.activity = maintenanceActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        // The activity argument is ignored; repeat callbacks are harmless because inject() runs
        // its body only once.
        this.activity.inject();
    }
}
