/*
 * Supplies BabyweltDeeplink instances for Dagger from seven dependencies: content repository,
 * profile manager, wallet manager, coupon repository, child repository, user profile repository
 * and tracking. The constructor only stores the providers. get() resolves all seven and forwards
 * them to newInstance, which calls the BabyweltDeeplink constructor. Nothing is cached, so each
 * get() returns a new deeplink object.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.ui.babywelt.children.ChildRepository;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a BabyweltDeeplink from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BabyweltDeeplink_Factory implements Factory<BabyweltDeeplink> {
  /**
   * This provider is typed to ContentRepositoryImpl, so the binding graph must offer a binding for
   * exactly that type; a binding for any other type will not satisfy it.
   */
  private final Provider<ContentRepositoryImpl> contentRepositoryProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<WalletManager> walletManagerProvider;
  private final Provider<CouponRepository> couponRepositoryProvider;
  private final Provider<ChildRepository> childRepositoryProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<Tracking> trackingProvider;

  /**
   * Only stores the providers. No provider is called until get(), so dependencies are resolved per
   * request and not when the factory is built.
   */
  public BabyweltDeeplink_Factory(Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<ProfileManager> profileManagerProvider, Provider<WalletManager> walletManagerProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<ChildRepository> childRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Tracking> trackingProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public BabyweltDeeplink get() {
    // Providers are invoked left to right in constructor parameter order. If any provider throws,
    // no deeplink is built and the exception propagates out of get().
    return newInstance(contentRepositoryProvider.get(), profileManagerProvider.get(), walletManagerProvider.get(), couponRepositoryProvider.get(), childRepositoryProvider.get(), userProfileRepositoryProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory, equivalent to calling the
   * constructor.
   */
  public static BabyweltDeeplink_Factory create(Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<ProfileManager> profileManagerProvider, Provider<WalletManager> walletManagerProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<ChildRepository> childRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Tracking> trackingProvider) {
    return new BabyweltDeeplink_Factory(contentRepositoryProvider, profileManagerProvider, walletManagerProvider, couponRepositoryProvider, childRepositoryProvider, userProfileRepositoryProvider, trackingProvider);
  }

  /**
   * Builds the deeplink from dependencies that are already resolved, which lets callers skip the
   * providers. The argument order must match BabyweltDeeplink's constructor.
   */
  public static BabyweltDeeplink newInstance(ContentRepositoryImpl contentRepository, ProfileManager profileManager, WalletManager walletManager, CouponRepository couponRepository, ChildRepository childRepository, UserProfileRepository userProfileRepository, Tracking tracking) {
    return new BabyweltDeeplink(contentRepository, profileManager, walletManager, couponRepository, childRepository, userProfileRepository, tracking);
  }
}
