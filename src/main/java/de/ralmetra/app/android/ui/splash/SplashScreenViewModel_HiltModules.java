package de.ralmetra.app.android.ui.splash;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SplashScreenViewModel.class
)
public final class SplashScreenViewModel_HiltModules {

  /**
   * Installed in the view-model component, where the view model binding lives.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  /**
   * Installed in the activity-retained component, where the view-model key entry lives.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
