package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PeltedorRowViewModel.class
)
public final class PeltedorRowViewModel_HiltModules {

  /**
   * Both modules install into ViewModelComponent, so their bindings exist per ViewModel, not
   * app-wide.
   */
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static final class KeyModule {
  }
}
