/*
 * Dagger factory that builds CouponRepository from eleven dependencies spanning local storage
 * (coupon and wallet DAOs, the app database, a key-value store), remote access through CouponApi,
 * account and session state, an app icon badge handler, coupon search settings, and two coupon
 * factories. The constructor stores the providers without resolving them; get resolves all eleven
 * in declaration order and passes them positionally to newInstance. The Singleton scope metadata
 * only records the binding's scope; this class itself builds a new CouponRepository per get.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.SessionDelegate;
import de.ralmetra.app.business.factory.CouponEntityFactory;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.business.usecase.AppIconBadgeHandler;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.CouponDao;
import de.ralmetra.app.persistence.dao.WalletDao;
import de.ralmetra.app.web.coupon.api.CouponApi;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class CouponRepository_Factory implements Factory<CouponRepository> {
  /**
   * First constructor argument; all later providers follow in the same order used by create, get
   * and newInstance.
   */
  private final Provider<CouponDao> couponDaoProvider;

  private final Provider<WalletDao> walletDaoProvider;

  private final Provider<AppIconBadgeHandler> appIconBadgeHandlerProvider;

  /**
   * Two factory types are injected: CouponFactory here and CouponEntityFactory further down, each
   * through its own provider.
   */
  private final Provider<CouponFactory> couponFactoryProvider;

  /**
   * Depends on the CouponSearchSettingsHolder type; the concrete holder bound to it is chosen by
   * the component, not here.
   */
  private final Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider;

  private final Provider<CouponApi> couponApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * Database and the two DAOs are separate bindings; this factory does not derive one from the
   * other.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SessionDelegate> sessionDelegateProvider;

  private final Provider<CouponEntityFactory> couponEntityFactoryProvider;

  /**
   * Last constructor parameter; the same KeyValueStore type also feeds other repository factories
   * in this package.
   */
  private final Provider<KeyValueStore> kvsProvider;

  public CouponRepository_Factory(Provider<CouponDao> couponDaoProvider, Provider<WalletDao> walletDaoProvider, Provider<AppIconBadgeHandler> appIconBadgeHandlerProvider, Provider<CouponFactory> couponFactoryProvider, Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider, Provider<CouponApi> couponApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<AppDatabase> databaseProvider, Provider<SessionDelegate> sessionDelegateProvider, Provider<CouponEntityFactory> couponEntityFactoryProvider, Provider<KeyValueStore> kvsProvider) {
    this.couponDaoProvider = couponDaoProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.appIconBadgeHandlerProvider = appIconBadgeHandlerProvider;
    this.couponFactoryProvider = couponFactoryProvider;
    this.couponSearchSettingsHolderProvider = couponSearchSettingsHolderProvider;
    this.couponApiProvider = couponApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.databaseProvider = databaseProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
    this.couponEntityFactoryProvider = couponEntityFactoryProvider;
    this.kvsProvider = kvsProvider;
  }

  @Override
  public CouponRepository get() {
    // Eleven lookups per call in declaration order; if any provider throws, the exception escapes
    // before the CouponRepository constructor runs, and none of the objects already resolved is
    // kept here.
    return newInstance(couponDaoProvider.get(), walletDaoProvider.get(), appIconBadgeHandlerProvider.get(), couponFactoryProvider.get(), couponSearchSettingsHolderProvider.get(), couponApiProvider.get(), accountInfoProvider.get(), databaseProvider.get(), sessionDelegateProvider.get(), couponEntityFactoryProvider.get(), kvsProvider.get());
  }

  public static CouponRepository_Factory create(Provider<CouponDao> couponDaoProvider, Provider<WalletDao> walletDaoProvider, Provider<AppIconBadgeHandler> appIconBadgeHandlerProvider, Provider<CouponFactory> couponFactoryProvider, Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider, Provider<CouponApi> couponApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<AppDatabase> databaseProvider, Provider<SessionDelegate> sessionDelegateProvider, Provider<CouponEntityFactory> couponEntityFactoryProvider, Provider<KeyValueStore> kvsProvider) {
    return new CouponRepository_Factory(couponDaoProvider, walletDaoProvider, appIconBadgeHandlerProvider, couponFactoryProvider, couponSearchSettingsHolderProvider, couponApiProvider, accountInfoProvider, databaseProvider, sessionDelegateProvider, couponEntityFactoryProvider, kvsProvider);
  }

  /**
   * Arguments are matched purely by position to the CouponRepository constructor.
   */
  public static CouponRepository newInstance(CouponDao couponDao, WalletDao walletDao, AppIconBadgeHandler appIconBadgeHandler, CouponFactory couponFactory, CouponSearchSettingsHolder couponSearchSettingsHolder, CouponApi couponApi, AccountInfo accountInfo, AppDatabase database, SessionDelegate sessionDelegate, CouponEntityFactory couponEntityFactory, KeyValueStore kvs) {
    return new CouponRepository(couponDao, walletDao, appIconBadgeHandler, couponFactory, couponSearchSettingsHolder, couponApi, accountInfo, database, sessionDelegate, couponEntityFactory, kvs);
  }
}
