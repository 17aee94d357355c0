package de.ralmetra.app.android.ui.babywelt.children;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component that performs member injection for
 * EditChildActivity.
 */
@OriginatingElement(
    topLevelClass = EditChildActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditChildActivity_GeneratedInjector {
  void injectMembers(EditChildActivity editChildActivity);
}
