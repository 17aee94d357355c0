package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a UserProfileRepositoryImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class UserProfileRepositoryImpl_Factory implements Factory<UserProfileRepositoryImpl> {
  @Override
  public final UserProfileRepositoryImpl get() {
    throw null;
  }
}
