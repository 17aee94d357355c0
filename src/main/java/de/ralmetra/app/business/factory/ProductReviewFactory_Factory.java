/*
 * Dagger factory for ProductReviewFactory with no dependencies. create allocates a new factory per
 * call instead of sharing one, and get hands back a newly constructed ProductReviewFactory through
 * newInstance each time.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ProductReviewFactory_Factory implements Factory<ProductReviewFactory> {
  public ProductReviewFactory_Factory() {
  }

  @Override
  public ProductReviewFactory get() {
    return newInstance();
  }

  public static ProductReviewFactory_Factory create() {
    return new ProductReviewFactory_Factory();
  }

  public static ProductReviewFactory newInstance() {
    return new ProductReviewFactory();
  }
}
