/*
 * Dagger factory for CouponEntityFactoryImpl with no dependencies. The Singleton scope metadata
 * only records the binding's scope: get still builds a new instance every call, and keeping one
 * instance is the component's job.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class CouponEntityFactoryImpl_Factory implements Factory<CouponEntityFactoryImpl> {
  public CouponEntityFactoryImpl_Factory() {
  }

  @Override
  public CouponEntityFactoryImpl get() {
    return newInstance();
  }

  public static CouponEntityFactoryImpl_Factory create() {
    return new CouponEntityFactoryImpl_Factory();
  }

  public static CouponEntityFactoryImpl newInstance() {
    return new CouponEntityFactoryImpl();
  }
}
