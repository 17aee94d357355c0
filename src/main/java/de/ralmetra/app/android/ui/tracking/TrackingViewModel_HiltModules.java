package de.ralmetra.app.android.ui.tracking;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Both nested modules are empty and are tied to TrackingViewModel through OriginatingElement.
 */
@OriginatingElement(
    topLevelClass = TrackingViewModel.class
)
public final class TrackingViewModel_HiltModules {
  /**
   * Installed in the singleton component; it declares no bindings.
   */
  @InstallIn(SingletonComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  /**
   * Installed in the ViewModel component; it declares no providers.
   */
  @InstallIn(ViewModelComponent.class)
  @Module
  public static final class KeyModule {
  }
}
