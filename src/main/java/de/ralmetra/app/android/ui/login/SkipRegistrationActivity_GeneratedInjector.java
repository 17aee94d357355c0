/*
 * Declares the entry point through which the activity component injects dependencies into a
 * SkipRegistrationActivity; its single method takes the activity to fill.
 */
package de.ralmetra.app.android.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SkipRegistrationActivity.class
)
public interface SkipRegistrationActivity_GeneratedInjector {
  void injectSkipRegistrationActivity(SkipRegistrationActivity skipRegistrationActivity);
}
