/*
 * Builds AppIconBadgeHandler objects for Dagger from three providers: a CouponDao, a KeyValueStore
 * and an AppIconBadgeUpdaterImpl. The providers are stored once at construction. Each get() pulls
 * one value from every provider and passes them to newInstance, which calls the handler's
 * constructor with them in the same order.
 */
package de.ralmetra.app.business.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.ui.main.AppIconBadgeUpdaterImpl;
import de.ralmetra.app.persistence.dao.CouponDao;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppIconBadgeHandler_Factory implements Factory<AppIconBadgeHandler> {
  private final Provider<CouponDao> couponDaoProvider;

  private final Provider<KeyValueStore> kvsProvider;

  private final Provider<AppIconBadgeUpdaterImpl> badgeUpdaterProvider;

  public AppIconBadgeHandler_Factory(Provider<CouponDao> couponDaoProvider, Provider<KeyValueStore> kvsProvider, Provider<AppIconBadgeUpdaterImpl> badgeUpdaterProvider) {
    this.couponDaoProvider = couponDaoProvider;
    this.kvsProvider = kvsProvider;
    this.badgeUpdaterProvider = badgeUpdaterProvider;
  }

  @Override
  public AppIconBadgeHandler get() {
    // Each call queries the three providers in constructor order and builds a new handler, because
    // this factory caches nothing.
    return newInstance(couponDaoProvider.get(), kvsProvider.get(), badgeUpdaterProvider.get());
  }

  public static AppIconBadgeHandler_Factory create(Provider<CouponDao> couponDaoProvider, Provider<KeyValueStore> kvsProvider, Provider<AppIconBadgeUpdaterImpl> badgeUpdaterProvider) {
    return new AppIconBadgeHandler_Factory(couponDaoProvider, kvsProvider, badgeUpdaterProvider);
  }

  /**
   * Can be used without a factory instance when the three dependencies are already at hand.
   */
  public static AppIconBadgeHandler newInstance(CouponDao couponDao, KeyValueStore kvs, AppIconBadgeUpdaterImpl badgeUpdater) {
    return new AppIconBadgeHandler(couponDao, kvs, badgeUpdater);
  }
}
