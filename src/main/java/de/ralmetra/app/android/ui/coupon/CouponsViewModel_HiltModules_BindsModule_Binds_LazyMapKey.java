/*
 * Holds CouponsViewModel's fully qualified name and a static field of that type for the lazy class
 * key of its ViewModel map binding.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CouponsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.coupon.CouponsViewModel";
}
