/*
 * Builds a new RedeemedCouponManager on each get call from five providers: DaoSession,
 * AccountWebService, AccountInfo, KeyValueRepository and TimeProvider. get queries them in that
 * order, checks that the module is not null, and hands the values to the constructor in the same
 * order. Nothing is cached, so repeated calls yield separate managers.
 */
package de.ralmetra.app.android.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.webservices.AccountWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponModule_ProvideRedeemedCouponManagerFactory implements Factory<RedeemedCouponManager> {
  private final CouponModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<AccountWebService> accountWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  /**
   * get reads this field through this because a local variable named timeProvider shadows it.
   */
  private final Provider<TimeProvider> timeProvider;

  public CouponModule_ProvideRedeemedCouponManagerFactory(CouponModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<AccountWebService> accountWebServiceProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.accountWebServiceProvider = accountWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public RedeemedCouponManager get() {
    DaoSession daoSession = daoSessionProvider.get();
    AccountWebService accountWebService = accountWebServiceProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    TimeProvider timeProvider = this.timeProvider.get();
    // Throws NullPointerException for a null module, but only after all five providers have been
    // called.
    Objects.requireNonNull(module);
    return new RedeemedCouponManager(daoSession, accountWebService, accountInfo, keyValueRepository, timeProvider);
  }
}
