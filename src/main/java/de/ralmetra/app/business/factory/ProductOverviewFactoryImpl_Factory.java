package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a ProductOverviewFactoryImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ProductOverviewFactoryImpl_Factory implements Factory<ProductOverviewFactoryImpl> {
  @Override
  public final ProductOverviewFactoryImpl get() {
    throw null;
  }
}
