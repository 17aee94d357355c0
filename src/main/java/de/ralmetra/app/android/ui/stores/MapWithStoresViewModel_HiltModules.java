package de.ralmetra.app.android.ui.stores;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules tied to MapWithStoresViewModel. Both are empty, so as shown they add no bindings.
 */
@OriginatingElement(
    topLevelClass = MapWithStoresViewModel.class
)
public final class MapWithStoresViewModel_HiltModules {
  /**
   * Lives as long as the retained activity component, which outlasts configuration changes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, so it can only hold abstract binding declarations and is never instantiated.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
