/*
 * Supplies CampaignDeeplink instances for Dagger. The factory keeps providers for a wallet
 * manager, a campaign repository, a coupon repository and tracking, and each get() resolves all
 * four and passes them through newInstance to the CampaignDeeplink constructor. No result is
 * cached, so repeated get() calls produce separate deeplink objects.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import de.ralmetra.app.android.business.CampaignRepository;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a CampaignDeeplink from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CampaignDeeplink_Factory implements Factory<CampaignDeeplink> {
  /**
   * The four providers are final and set once in the constructor; they are the only state the
   * factory holds.
   */
  private final Provider<WalletManager> walletManagerProvider;
  private final Provider<CampaignRepository> campaignRepositoryProvider;
  private final Provider<CouponRepository> couponRepositoryProvider;
  private final Provider<Tracking> trackingProvider;

  public CampaignDeeplink_Factory(Provider<WalletManager> walletManagerProvider, Provider<CampaignRepository> campaignRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<Tracking> trackingProvider) {
    this.walletManagerProvider = walletManagerProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CampaignDeeplink get() {
    // Arguments are evaluated left to right, so the wallet manager is resolved first and tracking
    // last. An exception from any provider stops construction.
    return newInstance(walletManagerProvider.get(), campaignRepositoryProvider.get(), couponRepositoryProvider.get(), trackingProvider.get());
  }

  public static CampaignDeeplink_Factory create(Provider<WalletManager> walletManagerProvider, Provider<CampaignRepository> campaignRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<Tracking> trackingProvider) {
    return new CampaignDeeplink_Factory(walletManagerProvider, campaignRepositoryProvider, couponRepositoryProvider, trackingProvider);
  }

  /**
   * Direct construction path that takes resolved dependencies instead of providers.
   */
  public static CampaignDeeplink newInstance(WalletManager walletManager, CampaignRepository campaignRepository, CouponRepository couponRepository, Tracking tracking) {
    return new CampaignDeeplink(walletManager, campaignRepository, couponRepository, tracking);
  }
}
