package de.ralmetra.app.android.ui.babywelt;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for BabyweltViewModel. The binds module is installed in the activity-retained
 * component and the key module in the ViewModel component.
 */
@OriginatingElement(
    topLevelClass = BabyweltViewModel.class
)
public final class BabyweltViewModel_HiltModules {

  @Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public static final class KeyModule {
  }
}
