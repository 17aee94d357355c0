/*
 * The key-set counterpart of the binds-module map key: it holds the same class-name string, and
 * its field keeps RegistrationViewModel's type for code shrinking.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RegistrationViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.account.RegistrationViewModel";
}
