/*
 * Dagger members injector that fills PageFragment's four injected fields from providers. create or
 * the constructor keeps the providers, and injectMembers asks each one for a value at injection
 * time and assigns it through the static helpers, which can also be called on their own.
 */
package de.ralmetra.app.android.ui.page;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler;
import de.ralmetra.app.business.repository.UserProfileRepository;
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
public final class PageFragment_MembersInjector implements MembersInjector<PageFragment> {
  private final Provider<Tracking> trackingProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  public PageFragment_MembersInjector(Provider<Tracking> trackingProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SystemTimeProvider> systemTimeProviderProvider) {
    this.trackingProvider = trackingProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
  }

  @Override
  public void injectMembers(PageFragment instance) {
    // Each provider is asked once per injection, in a fixed order: tracking, deeplink handler,
    // user profile repository, time provider. Whether a new object comes back each time is up to
    // each provider's binding.
    injectTracking(instance, trackingProvider.get());
    injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
  }

  // Static factory taking the same arguments in the same order as the constructor; it keeps no
  // instance between calls.
  public static MembersInjector<PageFragment> create(Provider<Tracking> trackingProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SystemTimeProvider> systemTimeProviderProvider) {
    return new PageFragment_MembersInjector(trackingProvider, deeplinkHandlerProvider, userProfileRepositoryProvider, systemTimeProviderProvider);
  }

  // The annotation records which field this helper writes; the field is assigned directly, so it
  // must be visible from this package.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.page.PageFragment.tracking")
  public static void injectTracking(PageFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.page.PageFragment.deeplinkHandler")
  public static void injectDeeplinkHandler(PageFragment instance, DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.page.PageFragment.userProfileRepository")
  public static void injectUserProfileRepository(PageFragment instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.page.PageFragment.systemTimeProvider")
  public static void injectSystemTimeProvider(PageFragment instance, SystemTimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
}
