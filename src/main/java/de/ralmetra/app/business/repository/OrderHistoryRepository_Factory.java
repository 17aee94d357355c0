package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain an OrderHistoryRepository.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class OrderHistoryRepository_Factory implements Factory<OrderHistoryRepository> {
  @Override
  public final OrderHistoryRepository get() {
    throw null;
  }
}
