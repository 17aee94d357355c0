/*
 * Builds a WalletManager on each get call from seven providers, resolved in constructor-argument
 * order: CouponManager, CouponWebService, AccountInfo, AppRatingController, WalletDataStorage,
 * KeyValueRepository and TimeProvider. The WalletDataStorage comes from its own provider rather
 * than being built here, unlike the CouponDataStorage made inside the CouponManager factory. A
 * null module throws only after all seven providers have been queried.
 */
package de.ralmetra.app.android.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.webservices.CouponWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponModule_ProvideWalletManagerFactory implements Factory<WalletManager> {
  private final CouponModule module;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<CouponWebService> couponWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AppRatingController> appRatingControllerProvider;

  private final Provider<WalletDataStorage> walletDataStorageProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  /**
   * get reads this field through this because a local variable named timeProvider shadows it.
   */
  private final Provider<TimeProvider> timeProvider;

  /**
   * The constructor only keeps the providers, so no dependency is created until get is called.
   */
  public CouponModule_ProvideWalletManagerFactory(CouponModule module,
      Provider<CouponManager> couponManagerProvider,
      Provider<CouponWebService> couponWebServiceProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AppRatingController> appRatingControllerProvider,
      Provider<WalletDataStorage> walletDataStorageProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.couponManagerProvider = couponManagerProvider;
    this.couponWebServiceProvider = couponWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.walletDataStorageProvider = walletDataStorageProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public WalletManager get() {
    CouponManager couponManager = couponManagerProvider.get();
    CouponWebService couponWebService = couponWebServiceProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    AppRatingController appRatingController = appRatingControllerProvider.get();
    WalletDataStorage walletDataStorage = walletDataStorageProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    TimeProvider timeProvider = this.timeProvider.get();
    Objects.requireNonNull(module);
    // The couponManager object from this call is handed over as is, so the new WalletManager works
    // on that same instance.
    return new WalletManager(couponManager, couponWebService, accountInfo, appRatingController, walletDataStorage, keyValueRepository, timeProvider);
  }
}
