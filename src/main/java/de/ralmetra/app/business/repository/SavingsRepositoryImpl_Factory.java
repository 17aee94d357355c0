package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a SavingsRepositoryImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class SavingsRepositoryImpl_Factory implements Factory<SavingsRepositoryImpl> {
  @Override
  public final SavingsRepositoryImpl get() {
    throw null;
  }
}
