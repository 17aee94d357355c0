/*
 * Holds LoginViewModel's fully qualified name as the lazy class map key string; the typed field
 * ties that name to the real class.
 */
package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.login.LoginViewModel";
}
