/*
 * Injects a HomepageFragment from four providers held in final fields. injectMembers takes one
 * value from each provider and passes it to the matching static setter, which assigns the
 * fragment's field directly. Because the setters are public and static, the same assignments can
 * also be made with ready-made values, without any provider.
 */
package de.ralmetra.app.android.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

import javax.inject.Provider;

/**
 * Sets HomepageFragment's four @Inject fields (tracking, deeplinkHandler, userProfileRepository,
 * systemTimeProvider), in their declaration order.
 */
@DaggerGenerated
@QualifierMetadata
public final class HomepageFragment_MembersInjector implements MembersInjector<HomepageFragment> {
  private final Provider<Tracking> trackingProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<SystemTimeProvider> systemTimeProvider;

  public HomepageFragment_MembersInjector(Provider<Tracking> trackingProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<SystemTimeProvider> systemTimeProvider) {
    this.trackingProvider = trackingProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.systemTimeProvider = systemTimeProvider;
  }

  /**
   * Only forwards to the constructor. No provider is called until injectMembers runs.
   */
  public static MembersInjector<HomepageFragment> create(Provider<Tracking> trackingProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<SystemTimeProvider> systemTimeProvider) {
    return new HomepageFragment_MembersInjector(trackingProvider, deeplinkHandlerProvider,
        userProfileRepositoryProvider, systemTimeProvider);
  }

  @Override
  public void injectMembers(HomepageFragment instance) {
    // Every injection calls get on each provider again, so whether two fragments share an instance
    // depends on that binding's scope.
    injectTracking(instance, trackingProvider.get());
    injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectSystemTimeProvider(instance, systemTimeProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The plain assignment needs that field
   * to be non-private and visible from this package.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomepageFragment.tracking")
  public static void injectTracking(HomepageFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomepageFragment.deeplinkHandler")
  public static void injectDeeplinkHandler(HomepageFragment instance,
      DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomepageFragment.userProfileRepository")
  public static void injectUserProfileRepository(HomepageFragment instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomepageFragment.systemTimeProvider")
  public static void injectSystemTimeProvider(HomepageFragment instance,
      SystemTimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
}
