package de.ralmetra.app.android.ui.scanandgo;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the view model's Hilt binds module and key module as nested classes.
 */
@OriginatingElement
public final class SGViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
