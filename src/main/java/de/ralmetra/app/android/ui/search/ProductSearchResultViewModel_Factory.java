package de.ralmetra.app.android.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory typed to ProductSearchResultViewModel; it keeps no providers or other state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductSearchResultViewModel_Factory implements Factory<ProductSearchResultViewModel> {
  @Override
  public ProductSearchResultViewModel get() {
    throw null;
  }
}
