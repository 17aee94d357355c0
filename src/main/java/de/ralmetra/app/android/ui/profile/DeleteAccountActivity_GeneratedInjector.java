package de.ralmetra.app.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component. Hilt_DeleteAccountActivity.ContextListener casts the component to this
 * type.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
  topLevelClass = DeleteAccountActivity.class
)
@GeneratedEntryPoint
public interface DeleteAccountActivity_GeneratedInjector {
  /**
   * Called once per activity instance, guarded by the injected flag.
   */
  void inject(DeleteAccountActivity deleteAccountActivity);
}
