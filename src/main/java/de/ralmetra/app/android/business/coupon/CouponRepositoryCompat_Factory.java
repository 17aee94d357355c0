/*
 * Dagger factory for CouponRepositoryCompat, with no scope or qualifier recorded. It holds one
 * provider per constructor argument. On each get it asks every provider for a value and builds a
 * new instance from the repository, DAO session, coupon sync and time provider.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.TimeProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponRepositoryCompat_Factory implements
		Factory<CouponRepositoryCompat> {
	private final Provider<CouponRepository> repositoryProvider;
	private final Provider<DaoSession> sessionProvider;
	private final Provider<SyncCoupons> syncCouponsProvider;
	private final Provider<TimeProvider> timeProviderProvider;

	public CouponRepositoryCompat_Factory(Provider<CouponRepository> repository,
			Provider<DaoSession> session,
			Provider<SyncCoupons> syncCoupons,
			Provider<TimeProvider> timeProvider) {
		this.repositoryProvider = repository;
		this.sessionProvider = session;
		this.syncCouponsProvider = syncCoupons;
		this.timeProviderProvider = timeProvider;
	}

	@Override
	public CouponRepositoryCompat get() {
		// The argument order must match the parameter order of the CouponRepositoryCompat
		// constructor.
		return new CouponRepositoryCompat(this.repositoryProvider.get(),
				this.sessionProvider.get(),
				this.syncCouponsProvider.get(),
				this.timeProviderProvider.get());
	}
}
