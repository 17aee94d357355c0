package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a ContentRepositoryImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ContentRepositoryImpl_Factory implements Factory<ContentRepositoryImpl> {
  @Override
  public final ContentRepositoryImpl get() {
    throw null;
  }
}
