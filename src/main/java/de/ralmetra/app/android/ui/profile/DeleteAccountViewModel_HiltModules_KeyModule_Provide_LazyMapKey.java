/*
 * Gives the KeyModule key-set entry its key as the view model's full class name, matching the
 * BindsModule key string exactly.
 */
package de.ralmetra.app.android.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeleteAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.profile.DeleteAccountViewModel";
}
