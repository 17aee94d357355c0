package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The map key for this binding is carried by the class name; the int value is fixed at 0.
 */
@IdentifierNameString
@DaggerGenerated
public final class CouponDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
