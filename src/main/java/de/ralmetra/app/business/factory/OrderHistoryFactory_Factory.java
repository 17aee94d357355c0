package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain an OrderHistoryFactory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class OrderHistoryFactory_Factory implements Factory<OrderHistoryFactory> {
  @Override
  public final OrderHistoryFactory get() {
    throw null;
  }
}
