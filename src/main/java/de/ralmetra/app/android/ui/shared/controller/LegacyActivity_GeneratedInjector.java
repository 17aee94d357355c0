/*
 * Hilt entry point in the activity component. Hilt_LegacyActivity casts its component to this type
 * to inject a LegacyActivity's fields.
 */
package de.ralmetra.app.android.ui.shared.controller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LegacyActivity.class)
public interface LegacyActivity_GeneratedInjector {
    void inject(LegacyActivity legacyActivity);
}
