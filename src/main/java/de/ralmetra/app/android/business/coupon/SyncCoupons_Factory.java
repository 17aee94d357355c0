/*
 * Dagger factory for SyncCoupons, recorded with singleton scope and no qualifier. It stores one
 * provider each for the DAO session, time provider, account info, coupon web service, session
 * delegate and key-value repository. get asks all six providers for values and hands them to
 * newInstance, which calls the SyncCoupons constructor. The static create and newInstance do the
 * same work as the constructor and get, so callers can build either one without an instance.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.SessionDelegate;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.web.coupon.CouponWebService;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SyncCoupons_Factory implements Factory<SyncCoupons> {
  // Providers are held unresolved and read only inside get, so building the factory touches no
  // dependency.
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<CouponWebService> couponWebServiceProvider;

  private final Provider<SessionDelegate> sessionDelegateProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  // Parameters arrive in the same order the SyncCoupons constructor expects.
  public SyncCoupons_Factory(Provider<DaoSession> daoSessionProvider, Provider<TimeProvider> timeProviderProvider, Provider<AccountInfo> accountInfoProvider, Provider<CouponWebService> couponWebServiceProvider, Provider<SessionDelegate> sessionDelegateProvider, Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.couponWebServiceProvider = couponWebServiceProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public SyncCoupons get() {
    // Each call resolves the six providers again and builds a new SyncCoupons; nothing is kept
    // here, so two calls return two separate objects.
    return newInstance(daoSessionProvider.get(), timeProviderProvider.get(), accountInfoProvider.get(), couponWebServiceProvider.get(), sessionDelegateProvider.get(), keyValueRepositoryProvider.get());
  }

  // Static equivalent of the constructor, with the same six providers in the same order.
  public static SyncCoupons_Factory create(Provider<DaoSession> daoSessionProvider, Provider<TimeProvider> timeProviderProvider, Provider<AccountInfo> accountInfoProvider, Provider<CouponWebService> couponWebServiceProvider, Provider<SessionDelegate> sessionDelegateProvider, Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new SyncCoupons_Factory(daoSessionProvider, timeProviderProvider, accountInfoProvider, couponWebServiceProvider, sessionDelegateProvider, keyValueRepositoryProvider);
  }

  // Builds SyncCoupons from values that are already resolved, skipping the providers.
  public static SyncCoupons newInstance(DaoSession daoSession, TimeProvider timeProvider, AccountInfo accountInfo, CouponWebService couponWebService, SessionDelegate sessionDelegate, KeyValueRepository keyValueRepository) {
    return new SyncCoupons(daoSession, timeProvider, accountInfo, couponWebService, sessionDelegate, keyValueRepository);
  }
}
