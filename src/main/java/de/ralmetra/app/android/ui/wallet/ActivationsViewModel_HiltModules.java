package de.ralmetra.app.android.ui.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt binds and key modules for ActivationsViewModel.
 */
@OriginatingElement(
    topLevelClass = ActivationsViewModel.class
)
public final class ActivationsViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
