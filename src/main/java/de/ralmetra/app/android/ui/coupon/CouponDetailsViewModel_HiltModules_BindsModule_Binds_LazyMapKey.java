/*
 * Holds the fully qualified name of CouponDetailsViewModel as a string, plus a static field of
 * that type, so Dagger's lazy class-key map can name the class.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CouponDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CouponDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.coupon.CouponDetailsViewModel";
}
