/*
 * Carries the view model's fully qualified name as the key set's lazy class key, plus a kept field
 * of that type so shrinking tools keep the class.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DorriLiaTiersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DorriLiaTiersViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersViewModel";
}
