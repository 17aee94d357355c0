package de.ralmetra.app.android.ui.orderhistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Pairs two Dagger modules with OrderHistoryViewModel: BindsModule is installed in
 * ViewModelComponent, KeyModule in the app-wide SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = OrderHistoryViewModel.class
)
public final class OrderHistoryViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
