/*
 * A Hilt entry point, installed in the activity component, whose inject sets the injected fields
 * of an AppRatingActivity; the base class's context listener calls it once.
 */
package de.ralmetra.app.android.ui.rating;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppRatingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AppRatingActivity_GeneratedInjector {
  void inject(AppRatingActivity appRatingActivity);
}
