/*
 * Fills the tracking and image loader fields of an OCShoppingFragment. The constructor, or create,
 * keeps two providers, and injectMembers takes one value from each, tracking first, and hands it
 * to the static inject methods, which only assign the fields. Those static methods can also be
 * called directly with ready values.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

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
public final class OCShoppingFragment_MembersInjector implements MembersInjector<OCShoppingFragment> {
  private final Provider<Tracking> trackingProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public OCShoppingFragment_MembersInjector(Provider<Tracking> trackingProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.trackingProvider = trackingProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(OCShoppingFragment instance) {
    // Each injection calls get on the provider, so whether fragments share one instance depends on
    // how the provider is bound.
    injectTracking(instance, trackingProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<OCShoppingFragment> create(Provider<Tracking> trackingProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new OCShoppingFragment_MembersInjector(trackingProvider, imageLoaderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.OCShoppingFragment.tracking")
  public static void injectTracking(OCShoppingFragment instance, Tracking tracking) {
    // Assigns the field directly with no null check, so the field must be visible to this class,
    // which means it cannot be private.
    instance.tracking = tracking;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.OCShoppingFragment.imageLoader")
  public static void injectImageLoader(OCShoppingFragment instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
