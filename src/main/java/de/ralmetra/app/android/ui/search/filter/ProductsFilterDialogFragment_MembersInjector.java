/*
 * Fills the filter dialog fragment's tracking field from a Provider held since construction;
 * create() and the constructor are equivalent ways to build it.
 */
package de.ralmetra.app.android.ui.search.filter;

import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProductsFilterDialogFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductsFilterDialogFragment_MembersInjector implements MembersInjector<ProductsFilterDialogFragment> {
  private final Provider<Tracking> trackingProvider;

  public ProductsFilterDialogFragment_MembersInjector(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<ProductsFilterDialogFragment> create(Provider<Tracking> trackingProvider) {
    return new ProductsFilterDialogFragment_MembersInjector(trackingProvider);
  }

  @Override
  public void injectMembers(ProductsFilterDialogFragment instance) {
    // Calls the provider on every injection, so whether fragments share one Tracking object
    // depends on the provider's scope.
    injectTracking(instance, trackingProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.filter.ProductsFilterDialogFragment.tracking")
  public static void injectTracking(ProductsFilterDialogFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
