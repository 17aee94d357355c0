/*
 * Same lazy class key name as the Binds key class, here for the KeyModule key-set entry, with the
 * kept field preserving the type.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BabyweltContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BabyweltContentViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.babywelt.BabyweltContentViewModel";
}
