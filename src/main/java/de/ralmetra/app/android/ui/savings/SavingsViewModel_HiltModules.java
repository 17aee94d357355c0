package de.ralmetra.app.android.ui.savings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two Dagger modules for SavingsViewModel; both are empty here.
 */
@OriginatingElement
public final class SavingsViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
