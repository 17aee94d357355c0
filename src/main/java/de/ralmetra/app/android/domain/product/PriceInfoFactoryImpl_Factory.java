/*
 * Provides PriceInfoFactoryImpl, which takes no constructor arguments. The Singleton scope
 * metadata is not enforced here: get() and newInstance() create a new object on every call, so
 * single-instance reuse must come from whatever holds this factory.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PriceInfoFactoryImpl_Factory implements Factory<PriceInfoFactoryImpl> {
  public PriceInfoFactoryImpl_Factory() {
  }

  @Override
  public PriceInfoFactoryImpl get() {
    return newInstance();
  }

  public static PriceInfoFactoryImpl_Factory create() {
    return new PriceInfoFactoryImpl_Factory();
  }

  public static PriceInfoFactoryImpl newInstance() {
    return new PriceInfoFactoryImpl();
  }
}
