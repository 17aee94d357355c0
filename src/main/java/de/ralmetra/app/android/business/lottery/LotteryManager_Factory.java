/*
 * Builds LotteryManager objects for Dagger from eight providers held in fields. The constructor
 * only stores the providers. Each get() call asks every provider for a value and passes the eight
 * values, in constructor order, to newInstance, which calls the LotteryManager constructor. The
 * static create wraps the same providers in a new factory, and newInstance serves callers that
 * already hold the dependencies. The factory keeps no instance itself, so whether one
 * LotteryManager is shared is up to the component that uses this factory.
 */
package de.ralmetra.app.android.business.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.web.lottery.api.DorriLiaApi;
import de.ralmetra.app.web.lottery.api.LotteryApi;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Dagger reads these strings: the Singleton scope applies to the binding as a whole, and the
 * ApplicationContext qualifier marks which Context binding the Context provider must come from.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryManager_Factory implements Factory<LotteryManager> {
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<LotteryApi> lotteryApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<DorriLiaApi> dorriLiaApiProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<Context> contextProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs.
  public LotteryManager_Factory(Provider<CouponManager> couponManagerProvider, Provider<WalletManager> walletManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryApi> lotteryApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<DorriLiaApi> dorriLiaApiProvider, Provider<Tracking> trackingProvider, Provider<Context> contextProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.lotteryApiProvider = lotteryApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.dorriLiaApiProvider = dorriLiaApiProvider;
    this.trackingProvider = trackingProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LotteryManager get() {
    // The providers are read on every call, in the listed order, so unscoped dependencies may come
    // back as new objects each time. If any provider throws, no LotteryManager is built.
    return newInstance(couponManagerProvider.get(), walletManagerProvider.get(), legalNoteManagerProvider.get(), lotteryApiProvider.get(), accountInfoProvider.get(), dorriLiaApiProvider.get(), trackingProvider.get(), contextProvider.get());
  }

  public static LotteryManager_Factory create(Provider<CouponManager> couponManagerProvider, Provider<WalletManager> walletManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryApi> lotteryApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<DorriLiaApi> dorriLiaApiProvider, Provider<Tracking> trackingProvider, Provider<Context> contextProvider) {
    return new LotteryManager_Factory(couponManagerProvider, walletManagerProvider, legalNoteManagerProvider, lotteryApiProvider, accountInfoProvider, dorriLiaApiProvider, trackingProvider, contextProvider);
  }

  // Keep this parameter order in step with get() and the LotteryManager constructor.
  public static LotteryManager newInstance(CouponManager couponManager, WalletManager walletManager, LegalNoteManager legalNoteManager, LotteryApi lotteryApi, AccountInfo accountInfo, DorriLiaApi dorriLiaApi, Tracking tracking, Context context) {
    return new LotteryManager(couponManager, walletManager, legalNoteManager, lotteryApi, accountInfo, dorriLiaApi, tracking, context);
  }
}
