/*
 * Entry point in the activity component; Hilt_ErrorActivity's context listener casts its component
 * to this type and calls inject once.
 */
package de.ralmetra.app.android.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ErrorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ErrorActivity_GeneratedInjector {
  void inject(ErrorActivity errorActivity);
}
