package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for PriceInfoFactoryImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceInfoFactoryImpl_Factory implements Factory<PriceInfoFactoryImpl> {
  /**
   * Every call builds a new instance; nothing is cached here.
   */
  @Override
  public final PriceInfoFactoryImpl get() {
    return new PriceInfoFactoryImpl();
  }

  public static final class InstanceHolder {
  }
}
