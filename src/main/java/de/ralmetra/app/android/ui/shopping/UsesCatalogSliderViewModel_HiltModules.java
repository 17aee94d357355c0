package de.ralmetra.app.android.ui.shopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = UsesCatalogSliderViewModel.class
)
public final class UsesCatalogSliderViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
  }
}
