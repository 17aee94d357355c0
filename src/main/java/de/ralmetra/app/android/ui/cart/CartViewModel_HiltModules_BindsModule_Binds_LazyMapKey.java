/*
 * Holds CartViewModel's fully qualified name as a string, next to a static field of that type, for
 * BindsModule's lazy class key.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CartViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.cart.CartViewModel";
}
