package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that generated code calls to obtain GetCatalogs instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCatalogs_Factory implements Factory<GetCatalogs> {
  @Override
  public GetCatalogs get() {
    throw null;
  }
}
