package de.ralmetra.app.android.ui.babywelt;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules installed in ViewModelComponent that register BabyweltContentViewModel as
 * a Hilt view model.
 */
@OriginatingElement(
    topLevelClass = BabyweltContentViewModel.class
)
public final class BabyweltContentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}
