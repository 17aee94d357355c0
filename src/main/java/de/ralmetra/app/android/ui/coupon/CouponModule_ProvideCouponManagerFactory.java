/*
 * Builds a CouponManager from ten providers, resolving each one anew on every get call and wiring
 * a fresh CouponDataStorage made from the same DaoSession and TimeProvider that CouponManager
 * itself receives. The factory caches nothing, so any sharing of instances depends on how the
 * providers are scoped.
 */
package de.ralmetra.app.android.ui.coupon;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.SearchDataRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.SessionDelegate;
import de.ralmetra.app.android.business.coupon.CouponDataStorage;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.CouponRepositoryCompat;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.web.coupon.LegacyCouponWebService;
import de.ralmetra.app.android.web.shoppinglist.ShoppingListWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CouponModule_ProvideCouponManagerFactory implements Factory<CouponManager> {
  /**
   * Held only for the null check in get; none of its methods are called.
   */
  private final CouponModule module;

  /**
   * DaoSession is read once per get and used twice below.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegacyCouponWebService> legacyCouponWebServiceProvider;

  private final Provider<ShoppingListWebService> shoppingListWebServiceProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionDelegate> sessionDelegateProvider;

  private final Provider<CouponRepositoryCompat> couponRepositoryCompatProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public CouponModule_ProvideCouponManagerFactory(CouponModule module,
      Provider<DaoSession> daoSessionProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<LegacyCouponWebService> legacyCouponWebServiceProvider,
      Provider<ShoppingListWebService> shoppingListWebServiceProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionDelegate> sessionDelegateProvider,
      Provider<CouponRepositoryCompat> couponRepositoryCompatProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.legacyCouponWebServiceProvider = legacyCouponWebServiceProvider;
    this.shoppingListWebServiceProvider = shoppingListWebServiceProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
    this.couponRepositoryCompatProvider = couponRepositoryCompatProvider;
  }

  @Override
  public CouponManager get() {
    // Providers are called in declaration order, once each; an exception from any one stops get
    // before the module check.
    DaoSession dao = daoSessionProvider.get();
    TimeProvider timeProvider = timeProviderProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    LegacyCouponWebService couponWebService = legacyCouponWebServiceProvider.get();
    ShoppingListWebService shoppingListWebService = shoppingListWebServiceProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    SearchDataRepository searchDao = searchDataRepositoryProvider.get();
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    SessionDelegate sessionDelegate = sessionDelegateProvider.get();
    CouponRepositoryCompat couponRepositoryCompat = couponRepositoryCompatProvider.get();
    // Runs after all providers, so a null module surfaces only once those calls succeed.
    Objects.requireNonNull(module);
    // Arguments are positional and follow the constructor's order; dao and timeProvider go in both
    // directly and inside a new CouponDataStorage, so manager and storage share the instances
    // fetched in this call, and every get creates another storage.
    return new CouponManager(dao, timeProvider, accountInfo, couponWebService, new CouponDataStorage(dao, timeProvider), shoppingListWebService, keyValueRepository, searchDao, sharedPreferences, sessionDelegate, couponRepositoryCompat);
  }
}
