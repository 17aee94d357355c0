/*
 * Creates a new CouponsDisplayController on every get call without any dependencies. It only
 * checks that the module it was given is not null and throws NullPointerException otherwise.
 */
package de.ralmetra.app.android.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class CouponModule_ProvideCouponDisplayControllerFactory implements Factory<CouponsDisplayController> {
  private final CouponModule module;

  public CouponModule_ProvideCouponDisplayControllerFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public CouponsDisplayController get() {
    Objects.requireNonNull(module);
    return new CouponsDisplayController();
  }
}
