/*
 * Holds UsesCatalogSliderViewModel's qualified class name as its key in Hilt's lazy view-model
 * map; @IdentifierNameString lets R8 rewrite that string when it renames the class.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UsesCatalogSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UsesCatalogSliderViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.shopping.UsesCatalogSliderViewModel";
}
