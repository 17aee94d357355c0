/*
 * Supplies StockInStoreFactoryImpl, which has no dependencies. Despite the Singleton scope
 * metadata, get() calls newInstance() and so allocates a new object each time. Holding a single
 * shared instance is left to whatever wraps this factory.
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
public final class StockInStoreFactoryImpl_Factory implements Factory<StockInStoreFactoryImpl> {
  public StockInStoreFactoryImpl_Factory() {
  }

  @Override
  public StockInStoreFactoryImpl get() {
    return newInstance();
  }

  public static StockInStoreFactoryImpl_Factory create() {
    return new StockInStoreFactoryImpl_Factory();
  }

  public static StockInStoreFactoryImpl newInstance() {
    return new StockInStoreFactoryImpl();
  }
}
