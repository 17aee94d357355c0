/*
 * Hilt entry point in the activity component. Hilt_UsageDataActivity casts its component to this
 * type to inject a UsageDataActivity's fields.
 */
package de.ralmetra.app.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = UsageDataActivity.class)
public interface UsageDataActivity_GeneratedInjector {
    void inject(UsageDataActivity usageDataActivity);
}
