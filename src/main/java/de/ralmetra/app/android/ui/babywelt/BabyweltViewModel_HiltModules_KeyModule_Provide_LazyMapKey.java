/*
 * Holds the class-name string used as the lazy map key for the key-set entry. The kept field typed
 * as BabyweltViewModel makes sure the named class stays in the build.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BabyweltViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BabyweltViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.babywelt.BabyweltViewModel";
}
