package de.ralmetra.tracking.console.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the generated modules. BindsModule goes into ViewModelComponent and KeyModule into
 * SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = TrackingConsoleViewModel.class
)
public final class TrackingConsoleViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
