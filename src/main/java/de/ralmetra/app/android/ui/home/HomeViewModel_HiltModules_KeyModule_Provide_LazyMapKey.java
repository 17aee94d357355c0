/*
 * Names HomeViewModel by a string key for a lazily keyed map, with a field of that type keeping
 * the class referenced under shrinking.
 */
package de.ralmetra.app.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.home.HomeViewModel";
}
