/*
 * Dagger factory for the nested ProductSearchResultDeeplink.ByEanList type, built from one
 * Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * get() resolves Tracking from the stored provider and calls the ByEanList constructor through
 * newInstance, returning a new object each time. It is a separate factory from the ByQuery one, so
 * the two search variants are supplied independently.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductSearchResultDeeplink_ByEanList_Factory implements Factory<ProductSearchResultDeeplink.ByEanList> {
  private final Provider<Tracking> trackingProvider;

  public ProductSearchResultDeeplink_ByEanList_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ProductSearchResultDeeplink.ByEanList get() {
    return newInstance(trackingProvider.get());
  }

  public static ProductSearchResultDeeplink_ByEanList_Factory create(Provider<Tracking> trackingProvider) {
    return new ProductSearchResultDeeplink_ByEanList_Factory(trackingProvider);
  }

  public static ProductSearchResultDeeplink.ByEanList newInstance(Tracking tracking) {
    return new ProductSearchResultDeeplink.ByEanList(tracking);
  }
}
