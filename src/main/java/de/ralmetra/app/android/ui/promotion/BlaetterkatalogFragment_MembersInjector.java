/*
 * Sets the tracking field of BlaetterkatalogFragment from a Tracking provider. injectMembers asks
 * the provider for a Tracking on each call and passes it to the static injectTracking, which
 * writes the field directly.
 */
package de.ralmetra.app.android.ui.promotion;

import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of BlaetterkatalogFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BlaetterkatalogFragment_MembersInjector implements MembersInjector<BlaetterkatalogFragment> {
  private final Provider<Tracking> trackingProvider;

  public BlaetterkatalogFragment_MembersInjector(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<BlaetterkatalogFragment> create(Provider<Tracking> trackingProvider) {
    return new BlaetterkatalogFragment_MembersInjector(trackingProvider);
  }

  @Override
  public void injectMembers(BlaetterkatalogFragment instance) {
    // Each call reads the provider again, so injecting twice may set a different Tracking unless
    // the binding is scoped.
    injectTracking(instance, trackingProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.BlaetterkatalogFragment.tracking")
  public static void injectTracking(BlaetterkatalogFragment instance, Tracking tracking) {
    // Plain field write, so the field must be visible from this package.
    instance.tracking = tracking;
  }
}
