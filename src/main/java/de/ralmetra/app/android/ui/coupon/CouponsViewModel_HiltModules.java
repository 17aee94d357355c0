package de.ralmetra.app.android.ui.coupon;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CouponsViewModel.class
)
public final class CouponsViewModel_HiltModules {
  /**
   * Both modules live in ActivityRetainedComponent, whose bindings survive configuration changes
   * such as rotation.
   */
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
