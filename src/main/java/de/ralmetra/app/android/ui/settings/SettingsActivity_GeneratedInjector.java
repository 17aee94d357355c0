/*
 * Activity-component entry point through which Hilt injects the fields of a SettingsActivity.
 */
package de.ralmetra.app.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingsActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SettingsActivity_GeneratedInjector {
  void inject(SettingsActivity activity);
}
