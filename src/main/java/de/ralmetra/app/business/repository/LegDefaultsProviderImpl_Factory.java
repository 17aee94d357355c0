package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a LegDefaultsProviderImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class LegDefaultsProviderImpl_Factory implements Factory<LegDefaultsProviderImpl> {
  @Override
  public final LegDefaultsProviderImpl get() {
    throw null;
  }
}
