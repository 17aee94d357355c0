package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.ui.system.World;

import javax.inject.Provider;

/**
 * Each get() builds a new CouponRepository from five providers, each queried at call time, so
 * instances are shared only if a provider shares them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponRepository_Factory implements Factory<CouponRepository> {
	private final Provider<DaoSession> sessionProvider;
	private final Provider<World> worldProvider;
	private final Provider<TimeProvider> timeProviderProvider;
	private final Provider<AppIconBadgeUpdater> appIconBadgeUpdaterProvider;
	private final Provider<SyncCoupons> syncCouponsProvider;

	public CouponRepository_Factory(
			Provider<DaoSession> session,
			Provider<World> worldProvider,
			Provider<TimeProvider> timeProvider,
			Provider<AppIconBadgeUpdater> appIconBadgeUpdater,
			Provider<SyncCoupons> syncCoupons) {
		this.sessionProvider = session;
		this.worldProvider = worldProvider;
		this.timeProviderProvider = timeProvider;
		this.appIconBadgeUpdaterProvider = appIconBadgeUpdater;
		this.syncCouponsProvider = syncCoupons;
	}

	/**
	 * Arguments follow the constructor order: session, world, time provider, badge updater, sync
	 * coupons.
	 */
	@Override
	public CouponRepository get() {
		return new CouponRepository(this.sessionProvider.get(),
				this.worldProvider.get(),
				this.timeProviderProvider.get(),
				this.appIconBadgeUpdaterProvider.get(),
				this.syncCouponsProvider.get());
	}
}
