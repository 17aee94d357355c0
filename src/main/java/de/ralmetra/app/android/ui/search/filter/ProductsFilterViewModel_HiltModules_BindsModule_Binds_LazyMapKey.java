/*
 * Holds the fully qualified class-name string used as the lazy map key of the view-model binding,
 * plus a typed field marked @KeepFieldType.
 */
package de.ralmetra.app.android.ui.search.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProductsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ProductsFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.search.filter.ProductsFilterViewModel";
}
