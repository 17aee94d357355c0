/*
 * Assembles the SyncManager from sixteen injected dependencies. The constructor only stores the
 * providers, so no dependency is created until get() runs. get() then resolves each provider
 * exactly once, passes six of the results to the SyncManager constructor and registers the other
 * ten as sync components, one at a time. Because the registration order is fixed here, reordering
 * those calls changes the order in which SyncManager receives its components. Each get() call
 * builds a separate SyncManager with its own component list.
 */
package de.ralmetra.app.android.core.module;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.banner.BannerRepository;
import de.ralmetra.app.android.campaign.CampaignRepository;
import de.ralmetra.app.android.core.BatteryMonitor;
import de.ralmetra.app.android.core.LoggingRepository;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.RedeemedCouponManager;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.promotion.PromotionManager;
import de.ralmetra.app.android.promotion.SearchDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class SyncManagerModule_ProvideSyncManagerFactory implements Factory<SyncManager> {
  private final SyncManagerModule module;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<BatteryMonitor> batteryMonitorProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<RedeemedCouponManager> redeemedCouponManagerProvider;

  private final Provider<PromotionManager> promotionManagerProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<LoggingRepository> loggingRepositoryProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  /**
   * Only stores the module and the providers; calling no get() here keeps dependency creation
   * deferred until a SyncManager is requested.
   */
  public SyncManagerModule_ProvideSyncManagerFactory(SyncManagerModule module,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<BatteryMonitor> batteryMonitorProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<WalletManager> walletManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<LegalNoteManager> legalNoteManagerProvider,
      Provider<RedeemedCouponManager> redeemedCouponManagerProvider,
      Provider<PromotionManager> promotionManagerProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<LoggingRepository> loggingRepositoryProvider,
      Provider<LotteryManager> lotteryManagerProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.batteryMonitorProvider = batteryMonitorProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.redeemedCouponManagerProvider = redeemedCouponManagerProvider;
    this.promotionManagerProvider = promotionManagerProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public SyncManager get() {
    // All sixteen providers are resolved in this fixed order before construction, including those
    // used only for registration. Unscoped dependencies are therefore created in this order.
    AccountInfo accountInfo = accountInfoProvider.get();
    AuthenticationManager authenticationManager = authenticationManagerProvider.get();
    BatteryMonitor batteryMonitor = batteryMonitorProvider.get();
    NetworkMonitor networkMonitor = networkMonitorProvider.get();
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    CouponManager couponManager = couponManagerProvider.get();
    WalletManager walletManager = walletManagerProvider.get();
    ProfileManager profileManager = profileManagerProvider.get();
    LegalNoteManager legalNoteManager = legalNoteManagerProvider.get();
    RedeemedCouponManager redeemedCouponManager = redeemedCouponManagerProvider.get();
    PromotionManager promotionManager = promotionManagerProvider.get();
    BannerRepository bannerRepository = bannerRepositoryProvider.get();
    SearchDataRepository searchDataRepository = searchDataRepositoryProvider.get();
    LoggingRepository loggingRepository = loggingRepositoryProvider.get();
    LotteryManager lotteryManager = lotteryManagerProvider.get();
    CampaignRepository campaignRepository = campaignRepositoryProvider.get();
    // The constructor receives account, authentication, battery, network, preferences and logging
    // dependencies; LoggingRepository goes here rather than into the component list.
    SyncManager syncManager = new SyncManager(accountInfo, authenticationManager, batteryMonitor,
        networkMonitor, sharedPreferences, loggingRepository);
    // Registration order is wallet, coupon, profile, legal note, redeemed coupon, promotion,
    // banner, search data, lottery, campaign. Wallet is added before coupon even though the coupon
    // manager was resolved first.
    syncManager.addComponent(walletManager);
    syncManager.addComponent(couponManager);
    syncManager.addComponent(profileManager);
    syncManager.addComponent(legalNoteManager);
    syncManager.addComponent(redeemedCouponManager);
    syncManager.addComponent(promotionManager);
    syncManager.addComponent(bannerRepository);
    syncManager.addComponent(searchDataRepository);
    syncManager.addComponent(lotteryManager);
    // The campaign repository is the tenth and last component. With the six constructor arguments,
    // that accounts for all sixteen resolved dependencies.
    syncManager.addComponent(campaignRepository);
    return syncManager;
  }
}
