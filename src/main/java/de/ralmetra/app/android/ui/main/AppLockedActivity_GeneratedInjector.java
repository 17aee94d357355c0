/*
 * Entry point installed in the activity component: Hilt_AppLockedActivity casts its component to
 * this interface and calls inject to fill the activity's fields.
 */
package de.ralmetra.app.android.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppLockedActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppLockedActivity_GeneratedInjector {
  void inject(AppLockedActivity appLockedActivity);
}
