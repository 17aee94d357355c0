/*
 * Creates a RedeemedCouponManager from a DaoSession, an account web service, AccountInfo and a
 * KeyValueRepository. Every get call fetches all four from their providers and constructs a new
 * manager, so repeated calls return distinct objects.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.RedeemedCouponManager;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.web.account.LegacyAccountWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CouponModule_ProvideRedeemedCouponManagerFactory implements Factory<RedeemedCouponManager> {
  private final CouponModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<LegacyAccountWebService> legacyAccountWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until get.
   */
  public CouponModule_ProvideRedeemedCouponManagerFactory(CouponModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<LegacyAccountWebService> legacyAccountWebServiceProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.legacyAccountWebServiceProvider = legacyAccountWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public RedeemedCouponManager get() {
    // Fetched in a fixed order, one call each; any provider failure ends get before the module
    // check.
    DaoSession dao = daoSessionProvider.get();
    LegacyAccountWebService accountWebService = legacyAccountWebServiceProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    // A null module throws NullPointerException here, after all providers have already been asked.
    Objects.requireNonNull(module);
    // Argument order follows the manager's constructor: dao, account web service, account info,
    // key-value repository.
    return new RedeemedCouponManager(dao, accountWebService, accountInfo, keyValueRepository);
  }
}
