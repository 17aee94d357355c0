/*
 * Dagger factory for CouponRepository; its scope metadata records javax.inject.Singleton. The
 * factory keeps no instance itself: get resolves the DAO session, World, time provider, badge
 * updater and coupon sync from their providers and passes them to newInstance, which calls the
 * constructor. The static create and newInstance let callers build the factory or the repository
 * directly, with the same argument order.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.ui.system.World;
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
public final class CouponRepository_Factory implements Factory<CouponRepository> {
  // One provider per constructor argument; each is read only when get runs, so building the
  // factory resolves nothing.
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<World> worldProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<AppIconBadgeUpdater> appIconBadgeUpdaterProvider;

  private final Provider<SyncCoupons> syncCouponsProvider;

  public CouponRepository_Factory(Provider<DaoSession> daoSessionProvider, Provider<World> worldProvider, Provider<TimeProvider> timeProviderProvider, Provider<AppIconBadgeUpdater> appIconBadgeUpdaterProvider, Provider<SyncCoupons> syncCouponsProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.worldProvider = worldProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.appIconBadgeUpdaterProvider = appIconBadgeUpdaterProvider;
    this.syncCouponsProvider = syncCouponsProvider;
  }

  @Override
  public CouponRepository get() {
    // Every provider is asked again on each call and nothing is cached here, so two calls give two
    // repositories.
    return newInstance(daoSessionProvider.get(), worldProvider.get(), timeProviderProvider.get(), appIconBadgeUpdaterProvider.get(), syncCouponsProvider.get());
  }

  // Static equivalent of the constructor, taking the same five providers in the same order.
  public static CouponRepository_Factory create(Provider<DaoSession> daoSessionProvider, Provider<World> worldProvider, Provider<TimeProvider> timeProviderProvider, Provider<AppIconBadgeUpdater> appIconBadgeUpdaterProvider, Provider<SyncCoupons> syncCouponsProvider) {
    return new CouponRepository_Factory(daoSessionProvider, worldProvider, timeProviderProvider, appIconBadgeUpdaterProvider, syncCouponsProvider);
  }

  // Builds the repository from values that are already resolved, bypassing the providers; the
  // argument order matches the constructor.
  public static CouponRepository newInstance(DaoSession daoSession, World world, TimeProvider timeProvider, AppIconBadgeUpdater appIconBadgeUpdater, SyncCoupons syncCoupons) {
    return new CouponRepository(daoSession, world, timeProvider, appIconBadgeUpdater, syncCoupons);
  }
}
