/*
 * Holds the class name string for the key-set entry, matching the binds module's key, with a field
 * keeping the type referenced for shrinking.
 */
package de.ralmetra.app.android.ui.savings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SavingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SavingsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.savings.SavingsViewModel";
}
