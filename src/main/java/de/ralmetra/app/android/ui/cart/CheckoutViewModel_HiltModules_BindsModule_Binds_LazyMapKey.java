/*
 * Holds CheckoutViewModel's class name as the string key of Dagger's lazy map binding from the
 * Binds module; the kept field preserves the type reference.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CheckoutViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.cart.CheckoutViewModel";
}
