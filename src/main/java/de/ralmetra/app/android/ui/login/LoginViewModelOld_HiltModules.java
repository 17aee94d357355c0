package de.ralmetra.app.android.ui.login;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both modules are installed in ActivityRetainedComponent, so LoginViewModelOld bindings follow
 * the retained component's scope.
 */
@OriginatingElement(
    topLevelClass = LoginViewModelOld.class
)
public final class LoginViewModelOld_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
