package de.ralmetra.app.android.ui.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WalletViewModel.class
)
public final class WalletViewModel_HiltModules {
  /**
   * ViewModel binding module, installed in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Key module, installed in ActivityRetainedComponent, the parent of ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
