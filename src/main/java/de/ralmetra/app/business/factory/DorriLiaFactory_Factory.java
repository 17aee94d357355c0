package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a DorriLiaFactory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class DorriLiaFactory_Factory implements Factory<DorriLiaFactory> {
  @Override
  public final DorriLiaFactory get() {
    throw null;
  }
}
