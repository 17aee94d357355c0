/*
 * Dagger members injector for CartFragment. It holds four providers, and on each injectMembers
 * call it takes one value from each and writes it into the matching CartFragment field. The static
 * inject methods assign a single field directly, so those fields must be non-final and reachable
 * from this package. create is a static wrapper around the constructor.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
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
public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  // The providers are only stored here; nothing is resolved until injectMembers runs.
  private final Provider<MainNavigationController> navigationControllerProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  // The providers are not checked for null. A null one fails only when injectMembers calls it.
  public CartFragment_MembersInjector(Provider<MainNavigationController> navigationControllerProvider, Provider<Tracking> trackingProvider, Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.trackingProvider = trackingProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Fields are set in the order navigation controller, tracking, time provider, image loader.
    // Each get runs just before its assignment, so if a provider throws, earlier fields stay set
    // and later ones stay unset.
    injectNavigationController(instance, navigationControllerProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<CartFragment> create(Provider<MainNavigationController> navigationControllerProvider, Provider<Tracking> trackingProvider, Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new CartFragment_MembersInjector(navigationControllerProvider, trackingProvider, systemTimeProviderProvider, imageLoaderProvider);
  }

  // The annotation names the target field as a string; renaming the field in CartFragment must be
  // mirrored here.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CartFragment.navigationController")
  public static void injectNavigationController(CartFragment instance, MainNavigationController navigationController) {
    instance.navigationController = navigationController;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CartFragment.tracking")
  public static void injectTracking(CartFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CartFragment.systemTimeProvider")
  public static void injectSystemTimeProvider(CartFragment instance, SystemTimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CartFragment.imageLoader")
  public static void injectImageLoader(CartFragment instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
