package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for CouponEntityFactoryImpl, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class CouponEntityFactoryImpl_Factory implements Factory<CouponEntityFactoryImpl> {
  /**
   * Each call yields a separate instance, so callers never share one.
   */
  @Override
  public final CouponEntityFactoryImpl get() {
    return new CouponEntityFactoryImpl();
  }

  public static final class InstanceHolder {
  }
}
