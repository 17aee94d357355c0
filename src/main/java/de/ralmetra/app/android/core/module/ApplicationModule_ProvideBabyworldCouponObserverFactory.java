/*
 * Hands out a fresh BabyworldCouponObserver on each get(), so callers never share one through this
 * factory; a null module makes get() throw NullPointerException instead.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideBabyworldCouponObserverFactory implements Factory<BabyworldCouponObserver> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBabyworldCouponObserverFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BabyworldCouponObserver get() {
    Objects.requireNonNull(module);
    return new BabyworldCouponObserver();
  }
}
