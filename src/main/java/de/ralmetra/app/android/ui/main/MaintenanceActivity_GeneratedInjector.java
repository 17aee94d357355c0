/*
 * Entry point installed in ActivityComponent; Hilt_MaintenanceActivity.inject() casts
 * generatedComponent() to this type and calls injectMaintenanceActivity with itself.
 */
package de.ralmetra.app.android.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MaintenanceActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MaintenanceActivity_GeneratedInjector {
    void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity);
}
