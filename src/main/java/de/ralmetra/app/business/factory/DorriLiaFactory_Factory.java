/*
 * Builds a DorriLiaFactory from a CouponFactory supplied by Dagger. The provider is held as given
 * and only read inside get, so each get resolves a CouponFactory and passes it to newInstance,
 * which calls the constructor directly.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that the generated component calls to obtain a DorriLiaFactory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class DorriLiaFactory_Factory implements Factory<DorriLiaFactory> {
  private final Provider<CouponFactory> couponFactoryProvider;

  public DorriLiaFactory_Factory(Provider<CouponFactory> couponFactoryProvider) {
    this.couponFactoryProvider = couponFactoryProvider;
  }

  @Override
  public DorriLiaFactory get() {
    return newInstance(couponFactoryProvider.get());
  }

  public static DorriLiaFactory_Factory create(Provider<CouponFactory> couponFactoryProvider) {
    return new DorriLiaFactory_Factory(couponFactoryProvider);
  }

  /**
   * Constructs directly from an already resolved CouponFactory, with no provider lookup.
   */
  public static DorriLiaFactory newInstance(CouponFactory couponFactory) {
    return new DorriLiaFactory(couponFactory);
  }
}
