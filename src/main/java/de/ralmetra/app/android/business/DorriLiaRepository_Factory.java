package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding for DorriLiaRepository, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorriLiaRepository_Factory implements Factory<DorriLiaRepository> {
  @Override
  public DorriLiaRepository get() {
    throw null;
  }
}
