package de.ralmetra.app.android.ui.profile;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the two Hilt modules that belong to DeleteAccountViewModel.
 */
@OriginatingElement(
  topLevelClass = DeleteAccountViewModel.class
)
public final class DeleteAccountViewModel_HiltModules {
  /**
   * Installed per view model and declares no bindings.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in the singleton component and declares no bindings.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
