/*
 * Fills the fields of a LandingPageFragment from five providers. injectMembers pulls one value
 * from each provider in a fixed order and hands it to a static per-field setter. The static
 * setters can also be called alone to set a single field. They write the fragment's fields
 * directly, so those fields must stay visible to this package.
 */
package de.ralmetra.app.android.ui.landingpage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.app.feature.search.WatchProducts;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Dagger members injector for LandingPageFragment: sets its five injected fields.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LandingPageFragment_MembersInjector implements MembersInjector<LandingPageFragment> {
  // Providers are held instead of their values, so each injectMembers call asks them again.
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<Tracking> trackingProvider;
  private final Provider<SystemTimeProvider> systemTimeProviderProvider;
  private final Provider<WatchProducts> watchProductsProvider;

  // Parameter order matches the field list and create, and all five providers are stored as given.
  public LandingPageFragment_MembersInjector(Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Tracking> trackingProvider, Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<WatchProducts> watchProductsProvider) {
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.trackingProvider = trackingProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.watchProductsProvider = watchProductsProvider;
  }

  // Static factory with the same parameters and order as the constructor.
  public static MembersInjector<LandingPageFragment> create(Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Tracking> trackingProvider, Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<WatchProducts> watchProductsProvider) {
    return new LandingPageFragment_MembersInjector(deeplinkHandlerProvider, userProfileRepositoryProvider, trackingProvider, systemTimeProviderProvider, watchProductsProvider);
  }

  @Override
  public void injectMembers(LandingPageFragment instance) {
    // The order runs deeplink handler, user profile repository, tracking, time provider, then
    // watch products. A provider that throws stops injection and leaves the later fields unset.
    injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
    injectWatchProducts(instance, watchProductsProvider.get());
  }

  // The annotation names the exact target field, so renaming the field on LandingPageFragment
  // means updating this string and the assignment.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.landingpage.LandingPageFragment.deeplinkHandler")
  public static void injectDeeplinkHandler(LandingPageFragment instance, DeeplinkHandler deeplinkHandler) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.deeplinkHandler = deeplinkHandler;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.landingpage.LandingPageFragment.userProfileRepository")
  public static void injectUserProfileRepository(LandingPageFragment instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  // Same pattern as the other setters: one annotated static method per injected field.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.landingpage.LandingPageFragment.tracking")
  public static void injectTracking(LandingPageFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.landingpage.LandingPageFragment.systemTimeProvider")
  public static void injectSystemTimeProvider(LandingPageFragment instance, SystemTimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.landingpage.LandingPageFragment.watchProducts")
  public static void injectWatchProducts(LandingPageFragment instance, WatchProducts watchProducts) {
    // Last field set; injectMembers does nothing after this.
    instance.watchProducts = watchProducts;
  }
}
