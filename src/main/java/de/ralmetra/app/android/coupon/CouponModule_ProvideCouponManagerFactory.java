/*
 * Assembles a new CouponManager from eleven providers each time get is called. get pulls one value
 * from every provider in a fixed order and checks the module. It then passes the values to the
 * CouponManager constructor, together with a CouponDataStorage built from the same DaoSession and
 * TimeProvider. No instance is kept in this class, so two get calls yield two managers and two
 * storages.
 */
package de.ralmetra.app.android.coupon;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.view.AppIconBadgeUpdater;
import de.ralmetra.app.android.webservices.CouponWebService;
import de.ralmetra.app.android.webservices.ShoppingListWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponModule_ProvideCouponManagerFactory implements Factory<CouponManager> {
  private final CouponModule module;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Provides the clock that goes both to CouponManager and to the CouponDataStorage created
   * alongside it.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<CouponWebService> couponWebServiceProvider;

  private final Provider<AppIconBadgeUpdater> appIconBadgeUpdaterProvider;

  private final Provider<ShoppingListWebService> shoppingListWebServiceProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionDelegate> sessionDelegateProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public CouponModule_ProvideCouponManagerFactory(CouponModule module,
      Provider<DaoSession> daoSessionProvider, Provider<TimeProvider> timeProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<CouponWebService> couponWebServiceProvider,
      Provider<AppIconBadgeUpdater> appIconBadgeUpdaterProvider,
      Provider<ShoppingListWebService> shoppingListWebServiceProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionDelegate> sessionDelegateProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.timeProvider = timeProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.couponWebServiceProvider = couponWebServiceProvider;
    this.appIconBadgeUpdaterProvider = appIconBadgeUpdaterProvider;
    this.shoppingListWebServiceProvider = shoppingListWebServiceProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
  }

  @Override
  public CouponManager get() {
    DaoSession daoSession = daoSessionProvider.get();
    // The this prefix is required because the local timeProvider declared here shadows the field
    // of the same name.
    TimeProvider timeProvider = this.timeProvider.get();
    ProfileManager profileManager = profileManagerProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    CouponWebService couponWebService = couponWebServiceProvider.get();
    AppIconBadgeUpdater appIconBadgeUpdater = appIconBadgeUpdaterProvider.get();
    ShoppingListWebService shoppingListWebService = shoppingListWebServiceProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    SearchDataRepository searchDataRepository = searchDataRepositoryProvider.get();
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    SessionDelegate sessionDelegate = sessionDelegateProvider.get();
    // The check runs after every provider has been queried, so with a null module the providers'
    // work is already done before the NullPointerException.
    Objects.requireNonNull(module);
    // CouponDataStorage is created inline rather than taken from a provider. It shares this call's
    // daoSession and timeProvider objects with the manager, and it is the seventh constructor
    // argument.
    return new CouponManager(daoSession, timeProvider, profileManager, accountInfo, couponWebService, appIconBadgeUpdater,
        new CouponDataStorage(daoSession, timeProvider), shoppingListWebService, keyValueRepository, searchDataRepository, sharedPreferences, sessionDelegate);
  }
}
