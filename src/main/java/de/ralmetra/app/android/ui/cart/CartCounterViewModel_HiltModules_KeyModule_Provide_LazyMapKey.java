/*
 * Holds CartCounterViewModel's fully qualified name as a string, next to a static field of that
 * type, for the lazy class key on KeyModule.provide.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CartCounterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CartCounterViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.cart.CartCounterViewModel";
}
