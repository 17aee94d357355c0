/*
 * Assembles a WalletManager from seven collaborators: CouponManager, coupon web service,
 * AccountInfo, AppRatingController, WalletDataStorage, CampaignRepository and
 * CouponRepositoryCompat. Each get resolves every provider once, in that order, checks the module
 * against null and constructs a fresh manager; nothing is stored between calls.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.CampaignRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.CouponRepositoryCompat;
import de.ralmetra.app.android.business.coupon.WalletDataStorage;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.web.coupon.LegacyCouponWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CouponModule_ProvideWalletManagerFactory implements Factory<WalletManager> {
  private final CouponModule module;

  /**
   * Each get asks this provider again, so the CouponManager may differ between calls unless the
   * provider is scoped.
   */
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegacyCouponWebService> legacyCouponWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AppRatingController> appRatingControllerProvider;

  /**
   * The storage arrives through its own provider, so the manager gets whatever that provider
   * yields rather than one built here.
   */
  private final Provider<WalletDataStorage> walletDataStorageProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  private final Provider<CouponRepositoryCompat> couponRepositoryCompatProvider;

  /**
   * Records the module and the seven providers; none is called yet.
   */
  public CouponModule_ProvideWalletManagerFactory(CouponModule module,
      Provider<CouponManager> couponManagerProvider,
      Provider<LegacyCouponWebService> legacyCouponWebServiceProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AppRatingController> appRatingControllerProvider,
      Provider<WalletDataStorage> walletDataStorageProvider,
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<CouponRepositoryCompat> couponRepositoryCompatProvider) {
    this.module = module;
    this.couponManagerProvider = couponManagerProvider;
    this.legacyCouponWebServiceProvider = legacyCouponWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.walletDataStorageProvider = walletDataStorageProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.couponRepositoryCompatProvider = couponRepositoryCompatProvider;
  }

  @Override
  public WalletManager get() {
    // All seven lookups happen before the module check, so a failing provider throws first and the
    // module is never inspected.
    CouponManager couponManager = couponManagerProvider.get();
    LegacyCouponWebService couponWebService = legacyCouponWebServiceProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    AppRatingController appRatingController = appRatingControllerProvider.get();
    WalletDataStorage walletDataStorage = walletDataStorageProvider.get();
    CampaignRepository campaignRepository = campaignRepositoryProvider.get();
    CouponRepositoryCompat couponRepositoryCompat = couponRepositoryCompatProvider.get();
    // Throws NullPointerException if the factory was built with a null module.
    Objects.requireNonNull(module);
    // Positional arguments follow WalletManager's constructor order, CouponManager first and
    // CouponRepositoryCompat last; two get calls produce two independent WalletManagers.
    return new WalletManager(couponManager, couponWebService, accountInfo, appRatingController, walletDataStorage, campaignRepository, couponRepositoryCompat);
  }
}
