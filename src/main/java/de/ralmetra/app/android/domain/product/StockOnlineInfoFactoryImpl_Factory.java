package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for StockOnlineInfoFactoryImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StockOnlineInfoFactoryImpl_Factory implements Factory<StockOnlineInfoFactoryImpl> {
  /**
   * Each get() returns a fresh instance, so no two injection sites share one.
   */
  @Override
  public final StockOnlineInfoFactoryImpl get() {
    return new StockOnlineInfoFactoryImpl(0);
  }

  public static final class InstanceHolder {
  }
}
