package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a SearchDataRepositoryImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class SearchDataRepositoryImpl_Factory implements Factory<SearchDataRepositoryImpl> {
  @Override
  public final SearchDataRepositoryImpl get() {
    throw null;
  }
}
