/*
 * Holds the class name used as the lazy map key for the BindsModule entry. The string must name
 * ProductDetailsViewModel exactly, and the declared type of keepFieldType ties the entry to that
 * class.
 */
package de.ralmetra.app.android.ui.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProductDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ProductDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.product.ProductDetailsViewModel";
}
