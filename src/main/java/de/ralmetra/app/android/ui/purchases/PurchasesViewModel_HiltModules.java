package de.ralmetra.app.android.ui.purchases;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PurchasesViewModel.class
)
public final class PurchasesViewModel_HiltModules {
  /**
   * Module installed in ViewModelComponent that declares no bindings itself.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Module installed in ActivityRetainedComponent that declares no members.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
