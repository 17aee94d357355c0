/*
 * Sets each of the ten @Inject fields of CouponsFragment from its own Dagger Provider. The
 * constructor only stores the providers. injectMembers calls get once per field and passes each
 * value to a static inject method that assigns the field directly, so those fields cannot be
 * private. Whether get returns a fresh or a shared instance depends on the scope each provider was
 * bound with.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.banner.BannerRepository;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.rating.AppRatingController;
import javax.inject.Provider;

@DaggerGenerated
public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
  /**
   * One provider per injected field, in the order the fields are declared in CouponsFragment.
   */
  private final Provider<KeyValueRepository> keyValueRepositoryProvider;
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<CouponsDisplayController> couponsDisplayControllerProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<AccountInfo> accountInfoProvider;
  private final Provider<BannerRepository> bannerRepositoryProvider;
  private final Provider<NetworkMonitor> networkMonitorProvider;
  private final Provider<SyncManager> syncManagerProvider;
  private final Provider<AppRatingController> appRatingControllerProvider;
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public CouponsFragment_MembersInjector(Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<ProfileManager> profileManagerProvider, Provider<AccountInfo> accountInfoProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<SyncManager> syncManagerProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<SearchDataRepository> searchDataRepositoryProvider) {
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.couponsDisplayControllerProvider = couponsDisplayControllerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
  }

  /**
   * Resolves and assigns the fields in declaration order. If a provider throws, the fields before
   * it are already set and the ones after it stay unset.
   */
  @Override
  public void injectMembers(CouponsFragment instance) {
    injectKeyValueRepository(instance, keyValueRepositoryProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
    injectCouponsDisplayController(instance, couponsDisplayControllerProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectBannerRepository(instance, bannerRepositoryProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectAppRatingController(instance, appRatingControllerProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
  }

  /**
   * Static factory, equivalent to calling the constructor with the same ten providers in the same
   * order.
   */
  public static MembersInjector<CouponsFragment> create(Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<ProfileManager> profileManagerProvider, Provider<AccountInfo> accountInfoProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<SyncManager> syncManagerProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<SearchDataRepository> searchDataRepositoryProvider) {
    return new CouponsFragment_MembersInjector(keyValueRepositoryProvider, couponManagerProvider, couponsDisplayControllerProvider, profileManagerProvider, accountInfoProvider, bannerRepositoryProvider, networkMonitorProvider, syncManagerProvider, appRatingControllerProvider, searchDataRepositoryProvider);
  }

  /**
   * Plain field assignment without a null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.keyValueRepository")
  public static void injectKeyValueRepository(CouponsFragment instance, KeyValueRepository keyValueRepository) {
    instance.keyValueRepository = keyValueRepository;
  }

  /**
   * Can be called on its own to set couponManager without resolving the other providers.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.couponManager")
  public static void injectCouponManager(CouponsFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * Sets the controller that onDataReceived uses to build the coupon display models.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.couponsDisplayController")
  public static void injectCouponsDisplayController(CouponsFragment instance, CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  /**
   * Sets the manager whose profile stream refreshData zips with the coupons.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.profileManager")
  public static void injectProfileManager(CouponsFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  /**
   * Sets the account info that onResume and onStop check.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.accountInfo")
  public static void injectAccountInfo(CouponsFragment instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  /**
   * Sets the repository that refreshData reads coupon banners from.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.bannerRepository")
  public static void injectBannerRepository(CouponsFragment instance, BannerRepository bannerRepository) {
    instance.bannerRepository = bannerRepository;
  }

  /**
   * Sets the monitor that decides whether a failed wallet sync shows a toast.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.networkMonitor")
  public static void injectNetworkMonitor(CouponsFragment instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * Sets the sync manager that setupContent starts its sync with.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.syncManager")
  public static void injectSyncManager(CouponsFragment instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * Sets the controller that the first large scroll reports to.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.appRatingController")
  public static void injectAppRatingController(CouponsFragment instance, AppRatingController appRatingController) {
    instance.appRatingController = appRatingController;
  }

  /**
   * Sets the repository refreshed on each resume when an account exists.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.searchDataRepository")
  public static void injectSearchDataRepository(CouponsFragment instance, SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }
}
