package de.ralmetra.app.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface SettingsActivity_GeneratedInjector {
  /**
   * Hilt entry point through which the component injects this activity's fields.
   */
  void injectActivity(SettingsActivity activity);
}
