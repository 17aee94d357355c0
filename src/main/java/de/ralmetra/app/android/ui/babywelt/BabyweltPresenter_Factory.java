/*
 * Builds BabyweltPresenter instances for Dagger from eight providers. Each call to get() pulls a
 * value from every provider, in constructor order, and passes them to newInstance, which calls the
 * presenter constructor directly. Nothing is cached here, so whether two presenters share
 * dependencies depends only on how each provider is bound. The static create method builds the
 * factory the same way the constructor does.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;
import de.ralmetra.app.business.repository.UserProfileRepository;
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
public final class BabyweltPresenter_Factory implements Factory<BabyweltPresenter> {
  // The eight fields hold providers, not values, so each dependency is looked up only when get()
  // runs, and again on every run.
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<BabyweltDisplayController> displayControllerProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<ContentRepositoryImpl> contentRepositoryProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<Tracking> trackingProvider;

  // Parameter order is the same as in create. Each provider is stored exactly as given, with no
  // null check.
  public BabyweltPresenter_Factory(Provider<AccountManager> accountManagerProvider, Provider<BabyweltDisplayController> displayControllerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Tracking> trackingProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.displayControllerProvider = displayControllerProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public BabyweltPresenter get() {
    // A new BabyweltPresenter is returned on every call. If any provider throws, no presenter is
    // built.
    return newInstance(accountManagerProvider.get(), displayControllerProvider.get(), couponDisplayModelFactoryProvider.get(), contentRepositoryProvider.get(), couponManagerProvider.get(), profileManagerProvider.get(), userProfileRepositoryProvider.get(), trackingProvider.get());
  }

  public static BabyweltPresenter_Factory create(Provider<AccountManager> accountManagerProvider, Provider<BabyweltDisplayController> displayControllerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Tracking> trackingProvider) {
    return new BabyweltPresenter_Factory(accountManagerProvider, displayControllerProvider, couponDisplayModelFactoryProvider, contentRepositoryProvider, couponManagerProvider, profileManagerProvider, userProfileRepositoryProvider, trackingProvider);
  }

  // This bypasses providers entirely, so a caller that already holds all eight dependencies can
  // build a presenter directly. The arguments follow the presenter constructor's order.
  public static BabyweltPresenter newInstance(AccountManager accountManager, BabyweltDisplayController displayController, CouponDisplayModelFactory couponDisplayModelFactory, ContentRepositoryImpl contentRepository, CouponManager couponManager, ProfileManager profileManager, UserProfileRepository userProfileRepository, Tracking tracking) {
    return new BabyweltPresenter(accountManager, displayController, couponDisplayModelFactory, contentRepository, couponManager, profileManager, userProfileRepository, tracking);
  }
}
