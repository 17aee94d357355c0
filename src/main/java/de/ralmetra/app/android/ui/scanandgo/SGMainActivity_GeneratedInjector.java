/*
 * Entry point in the activity component. Hilt_SGMainActivity casts its generated component to this
 * interface and calls inject once a context is available.
 */
package de.ralmetra.app.android.ui.scanandgo;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SGMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SGMainActivity_GeneratedInjector {
  void inject(SGMainActivity activity);
}
