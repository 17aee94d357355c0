/*
 * Entry point installed in ActivityComponent. Hilt_TrackingActivity casts its generated component
 * to this type and calls injectTrackingActivity to fill the activity's injected members.
 */
package de.ralmetra.app.android.ui.tracking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TrackingActivity_GeneratedInjector {
  void injectTrackingActivity(TrackingActivity trackingActivity);
}
