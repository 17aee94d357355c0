/*
 * Holds the ShoppingViewModel class name as a lazy map key string. The annotations let a shrinker
 * keep that class and rewrite the string to match it.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShoppingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ShoppingViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.shopping.ShoppingViewModel";
}
