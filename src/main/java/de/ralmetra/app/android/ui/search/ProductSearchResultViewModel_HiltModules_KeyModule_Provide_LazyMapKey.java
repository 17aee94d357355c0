/*
 * Keeps the class name string used as the lazy map key for the KeyModule entry, with a typed field
 * that keeps the class itself referenced.
 */
package de.ralmetra.app.android.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProductSearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ProductSearchResultViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.search.ProductSearchResultViewModel";
}
