/*
 * Holds the class name used as the lazy map key for the BindsModule entry, plus a field typed
 * ActivationsViewModel and marked @KeepFieldType so the class the string names is kept.
 */
package de.ralmetra.app.android.ui.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ActivationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ActivationsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.wallet.ActivationsViewModel";
}
