/*
 * Supplies a LotteryManager on each get() by pulling one value from each of its seven providers
 * and handing them straight to the LotteryManager constructor. The LotteryModule instance is kept
 * only to be checked for null; nothing on it is called.
 */
package de.ralmetra.app.android.ui.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.web.lottery.DorriLiaWebService;
import de.ralmetra.app.android.web.lottery.LotteryWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryModule_ProvideLotteryManagerFactory implements Factory<LotteryManager> {
  /**
   * Held only so get() can reject a null module; no method on it is used.
   */
  private final LotteryModule module;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<LotteryWebService> lotteryWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<DorriLiaWebService> dorriLiaWebServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public LotteryModule_ProvideLotteryManagerFactory(
      LotteryModule module,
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

  @Override
  public LotteryManager get() {
    // Dependencies are fetched in field order before the module check, so with a null module every
    // provider's get() still runs, and any side effect it has happens, before NullPointerException
    // is thrown.
    LotteryModule module = this.module;
    CouponManager couponManager = couponManagerProvider.get();
    WalletManager walletManager = walletManagerProvider.get();
    LegalNoteManager legalNoteManager = legalNoteManagerProvider.get();
    LotteryWebService lotteryWebService = lotteryWebServiceProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    DorriLiaWebService dorriLiaWebService = dorriLiaWebServiceProvider.get();
    Objects.requireNonNull(module);
    // A new LotteryManager is built on every call; this class caches nothing, so any sharing of
    // one instance has to come from outside it.
    return new LotteryManager(couponManager, walletManager, legalNoteManager, lotteryWebService, accountInfo, keyValueRepository, dorriLiaWebService);
  }
}
