package de.ralmetra.app.android.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are empty and declare no bindings or provisions.
 */
@OriginatingElement
public final class CouponSearchResultViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
