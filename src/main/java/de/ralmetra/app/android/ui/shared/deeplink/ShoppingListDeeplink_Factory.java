/*
 * Dagger factory that creates ShoppingListDeeplink objects from a single Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * get() fetches Tracking from the stored provider and calls the ShoppingListDeeplink constructor
 * through newInstance, so each call yields a new object. create only wraps a provider and builds
 * nothing.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShoppingListDeeplink_Factory implements Factory<ShoppingListDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public ShoppingListDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ShoppingListDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static ShoppingListDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new ShoppingListDeeplink_Factory(trackingProvider);
  }

  public static ShoppingListDeeplink newInstance(Tracking tracking) {
    return new ShoppingListDeeplink(tracking);
  }
}
