/*
 * Supplies StockOnlineInfoFactoryImpl, which has no dependencies. Each get() and newInstance()
 * call returns a new object, and create() returns a new factory. The Singleton scope in the class
 * metadata is therefore kept only if the holder caches one result.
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
public final class StockOnlineInfoFactoryImpl_Factory implements Factory<StockOnlineInfoFactoryImpl> {
  public StockOnlineInfoFactoryImpl_Factory() {
  }

  @Override
  public StockOnlineInfoFactoryImpl get() {
    return newInstance();
  }

  public static StockOnlineInfoFactoryImpl_Factory create() {
    return new StockOnlineInfoFactoryImpl_Factory();
  }

  public static StockOnlineInfoFactoryImpl newInstance() {
    return new StockOnlineInfoFactoryImpl();
  }
}
