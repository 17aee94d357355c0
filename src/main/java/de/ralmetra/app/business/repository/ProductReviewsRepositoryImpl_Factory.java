package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a ProductReviewsRepositoryImpl
 * instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ProductReviewsRepositoryImpl_Factory implements Factory<ProductReviewsRepositoryImpl> {
  @Override
  public final ProductReviewsRepositoryImpl get() {
    throw null;
  }
}
