package de.ralmetra.app.android.domain.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for SearchForProducts; the scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchForProducts_Factory implements Factory<SearchForProducts> {
  @Override
  public final SearchForProducts get() {
    throw null;
  }
}
