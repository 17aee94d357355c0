/*
 * Supplies a new CouponsDisplayController on each get call, taking no inputs besides the module.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CouponModule_ProvideCouponDisplayControllerFactory implements Factory<CouponsDisplayController> {
  private final CouponModule module;

  public CouponModule_ProvideCouponDisplayControllerFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public CouponsDisplayController get() {
    // Throws NullPointerException when the factory was built with a null module, but only once get
    // is called.
    Objects.requireNonNull(module);
    return new CouponsDisplayController();
  }
}
