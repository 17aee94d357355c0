package de.ralmetra.app.android.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in ActivityComponent. Hilt_LoginActivityOld.ContextListener casts the component to this
 * type.
 */
@OriginatingElement(
    topLevelClass = LoginActivityOld.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivityOld_GeneratedInjector {
  void injectLoginActivityOld(LoginActivityOld loginActivityOld);
}
