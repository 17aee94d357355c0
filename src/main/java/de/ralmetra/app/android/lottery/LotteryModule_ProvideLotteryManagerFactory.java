/*
 * Builds LotteryManager instances for Dagger. The factory holds the module and one provider for
 * each of the seven LotteryManager dependencies. Each get() call asks every provider once and
 * passes the results to the package-private LotteryManager constructor, which it can reach because
 * it shares the package. No instance is cached here, so every call yields a new manager.
 */
package de.ralmetra.app.android.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.webservices.DorriLiaWebService;
import de.ralmetra.app.android.webservices.LotteryWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class LotteryModule_ProvideLotteryManagerFactory implements Factory<LotteryManager> {
  /**
   * Used only for the null check in get(); none of its members are called.
   */
  private final LotteryModule module;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<LotteryWebService> lotteryWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<DorriLiaWebService> dorriLiaWebServiceProvider;

  public LotteryModule_ProvideLotteryManagerFactory(LotteryModule module,
      Provider<CouponManager> couponManagerProvider,
      Provider<WalletManager> walletManagerProvider,
      Provider<LegalNoteManager> legalNoteManagerProvider,
      Provider<LotteryWebService> lotteryWebServiceProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<DorriLiaWebService> dorriLiaWebServiceProvider) {
    this.module = module;
    this.couponManagerProvider = couponManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.lotteryWebServiceProvider = lotteryWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.dorriLiaWebServiceProvider = dorriLiaWebServiceProvider;
  }

  /**
   * Dependencies are fetched in constructor-argument order before the module check, so a null
   * module still triggers every provider first and then fails with NullPointerException.
   */
  @Override
  public LotteryManager get() {
    CouponManager couponManager = couponManagerProvider.get();
    WalletManager walletManager = walletManagerProvider.get();
    LegalNoteManager legalNoteManager = legalNoteManagerProvider.get();
    LotteryWebService lotteryWebService = lotteryWebServiceProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    DorriLiaWebService dorriLiaWebService = dorriLiaWebServiceProvider.get();
    Objects.requireNonNull(module);
    return new LotteryManager(couponManager, walletManager, legalNoteManager, lotteryWebService,
        accountInfo, keyValueRepository, dorriLiaWebService);
  }
}
