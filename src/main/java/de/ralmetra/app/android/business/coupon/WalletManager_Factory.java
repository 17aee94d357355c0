/*
 * Dagger factory for WalletManager, supplying the coupon manager, legacy coupon API, account info,
 * rating controller, wallet storage, campaign repository and coupon repository. get() resolves all
 * seven and builds a new manager through newInstance.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.CampaignRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.web.rx2.LegacyCouponApi;
import javax.inject.Provider;

/**
 * No scope is named here, even though WalletManager implements SyncComponent, so get() yields a
 * new manager per call unless the component caches it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletManager_Factory implements Factory<WalletManager> {
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegacyCouponApi> legacyCouponApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AppRatingController> appRatingControllerProvider;

  /**
   * WalletDataStorage comes from its own unscoped factory, so each manager built here may receive
   * its own storage instance.
   */
  private final Provider<WalletDataStorage> walletDataStorageProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  public WalletManager_Factory(Provider<CouponManager> couponManagerProvider, Provider<LegacyCouponApi> legacyCouponApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<WalletDataStorage> walletDataStorageProvider, Provider<CampaignRepository> campaignRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.legacyCouponApiProvider = legacyCouponApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.walletDataStorageProvider = walletDataStorageProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public WalletManager get() {
    // The providers are listed in constructor order, which puts wallet storage fifth, after the
    // rating controller.
    return newInstance(couponManagerProvider.get(), legacyCouponApiProvider.get(), accountInfoProvider.get(), appRatingControllerProvider.get(), walletDataStorageProvider.get(), campaignRepositoryProvider.get(), couponRepositoryProvider.get());
  }

  public static WalletManager_Factory create(Provider<CouponManager> couponManagerProvider, Provider<LegacyCouponApi> legacyCouponApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<WalletDataStorage> walletDataStorageProvider, Provider<CampaignRepository> campaignRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider) {
    return new WalletManager_Factory(couponManagerProvider, legacyCouponApiProvider, accountInfoProvider, appRatingControllerProvider, walletDataStorageProvider, campaignRepositoryProvider, couponRepositoryProvider);
  }

  public static WalletManager newInstance(CouponManager couponManager, LegacyCouponApi legacyCouponApi, AccountInfo accountInfo, AppRatingController appRatingController, WalletDataStorage walletDataStorage, CampaignRepository campaignRepository, CouponRepository couponRepository) {
    // Reordering the WalletManager constructor requires the same change here and in get(). The
    // types differ, so most swaps fail to compile.
    return new WalletManager(couponManager, legacyCouponApi, accountInfo, appRatingController, walletDataStorage, campaignRepository, couponRepository);
  }
}
