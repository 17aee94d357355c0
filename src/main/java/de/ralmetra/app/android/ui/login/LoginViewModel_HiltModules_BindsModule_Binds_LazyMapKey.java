package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy map key marker for LoginViewModel's BindsModule binding. Its annotation keeps class-name
 * strings aligned under shrinking.
 */
@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
