package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a BazaarvoiceImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class BazaarvoiceImpl_Factory implements Factory<BazaarvoiceImpl> {
  @Override
  public final BazaarvoiceImpl get() {
    throw null;
  }
}
