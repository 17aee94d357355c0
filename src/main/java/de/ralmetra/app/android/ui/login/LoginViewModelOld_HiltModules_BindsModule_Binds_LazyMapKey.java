package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy map key marker for the BindsModule binding of LoginViewModelOld.
 */
@DaggerGenerated
@IdentifierNameString
public final class LoginViewModelOld_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
