package de.ralmetra.app.feature.pages.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PageViewModel.class
)
public final class PageViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, where Hilt resolves ViewModel bindings.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in SingletonComponent, so its entry is app-wide.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
