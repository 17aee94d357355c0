package de.ralmetra.app.android.ui.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory whose get() is declared to supply a ProductDetailsViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  @Override
  public final ProductDetailsViewModel get() {
    throw null;
  }
}
