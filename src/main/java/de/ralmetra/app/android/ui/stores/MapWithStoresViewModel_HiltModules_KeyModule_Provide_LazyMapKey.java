/*
 * Holds the lazy class key for the key module's provide binding as the view model's fully
 * qualified name, plus a typed field referencing that class.
 */
package de.ralmetra.app.android.ui.stores;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MapWithStoresViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MapWithStoresViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.stores.MapWithStoresViewModel";
}
