package de.ralmetra.app.android.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for ProductSearchResultViewModel.
 */
@OriginatingElement(
    topLevelClass = ProductSearchResultViewModel.class
)
public final class ProductSearchResultViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, so what it binds lives with that component across
   * configuration changes. BindsModule above names no component.
   */
  @dagger.Module
  @InstallIn({
      ActivityRetainedComponent.class
  })
  public final static class KeyModule {
  }
}
