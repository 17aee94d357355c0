/*
 * Builds ProductSearchResultDeeplink instances for Dagger, taking the Tracking dependency from a
 * provider each time an instance is requested.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ProductSearchResultDeeplink_Factory implements Factory<ProductSearchResultDeeplink> {
  // Stored as a provider, so Tracking is resolved only when get() runs, not when the factory is
  // built.
  private final Provider<Tracking> trackingProvider;

  public ProductSearchResultDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ProductSearchResultDeeplink get() {
    // Each call asks the provider again, so whether instances share one Tracking depends on that
    // provider's scoping.
    return newInstance(trackingProvider.get());
  }

  public static ProductSearchResultDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new ProductSearchResultDeeplink_Factory(trackingProvider);
  }

  // Direct construction path that skips providers, for callers that already hold a Tracking.
  public static ProductSearchResultDeeplink newInstance(Tracking tracking) {
    return new ProductSearchResultDeeplink(tracking);
  }
}
