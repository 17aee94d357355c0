/*
 * Holds the class-name string used as the lazy map key for the key-set entry, plus a typed field
 * that keeps BlaetterkatalogViewModel referenced.
 */
package de.ralmetra.app.android.ui.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BlaetterkatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BlaetterkatalogViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.promotion.BlaetterkatalogViewModel";
}
