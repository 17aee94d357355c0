package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for StockInStoreFactoryImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StockInStoreFactoryImpl_Factory implements Factory<StockInStoreFactoryImpl> {
  /**
   * Each get() returns a fresh instance, so no two injection sites share one.
   */
  @Override
  public final StockInStoreFactoryImpl get() {
    return new StockInStoreFactoryImpl(0);
  }

  public static final class InstanceHolder {
  }
}
