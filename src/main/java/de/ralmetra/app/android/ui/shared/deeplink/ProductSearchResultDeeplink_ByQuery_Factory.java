/*
 * Dagger factory for the nested ProductSearchResultDeeplink.ByQuery type, built from one Tracking
 * dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * get() resolves Tracking from the stored provider and calls the ByQuery constructor through
 * newInstance, returning a new object each time. It is independent of the ByEanList factory, so
 * each search variant has its own Tracking request.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductSearchResultDeeplink_ByQuery_Factory implements Factory<ProductSearchResultDeeplink.ByQuery> {
  private final Provider<Tracking> trackingProvider;

  public ProductSearchResultDeeplink_ByQuery_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ProductSearchResultDeeplink.ByQuery get() {
    return newInstance(trackingProvider.get());
  }

  public static ProductSearchResultDeeplink_ByQuery_Factory create(Provider<Tracking> trackingProvider) {
    return new ProductSearchResultDeeplink_ByQuery_Factory(trackingProvider);
  }

  public static ProductSearchResultDeeplink.ByQuery newInstance(Tracking tracking) {
    return new ProductSearchResultDeeplink.ByQuery(tracking);
  }
}
