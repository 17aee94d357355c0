package de.ralmetra.app.android.domain.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for GetSuggestions; the scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSuggestions_Factory implements Factory<GetSuggestions> {
  @Override
  public final GetSuggestions get() {
    throw null;
  }
}
