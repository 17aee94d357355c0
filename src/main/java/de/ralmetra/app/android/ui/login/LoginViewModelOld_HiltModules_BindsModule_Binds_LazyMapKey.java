/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule entry,
 * with a static field typed with that class.
 */
package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModelOld_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LoginViewModelOld keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.login.LoginViewModelOld";
}
