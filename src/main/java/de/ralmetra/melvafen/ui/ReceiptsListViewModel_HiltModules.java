package de.ralmetra.melvafen.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the two Hilt modules for ReceiptsListViewModel: BindsModule goes into ViewModelComponent
 * and KeyModule into SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = ReceiptsListViewModel.class
)
public final class ReceiptsListViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
