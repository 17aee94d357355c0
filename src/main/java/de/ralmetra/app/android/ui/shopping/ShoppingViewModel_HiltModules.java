package de.ralmetra.app.android.ui.shopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for ShoppingViewModel; both are empty and contribute no bindings.
 */
@OriginatingElement(
    topLevelClass = ShoppingViewModel.class
)
public final class ShoppingViewModel_HiltModules {

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static final class KeyModule {
  }
}
