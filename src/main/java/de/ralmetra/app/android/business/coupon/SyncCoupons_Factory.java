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

/**
 * Creates a new SyncCoupons on every get(), pulling all six dependencies from their providers at
 * that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncCoupons_Factory implements Factory<SyncCoupons> {
	private final Provider<DaoSession> sessionProvider;
	/**
	 * This field is a Provider; calling get() on it yields the TimeProvider passed to SyncCoupons.
	 */
	private final Provider<TimeProvider> timeProvider;
	private final Provider<AccountInfo> accountInfoProvider;
	private final Provider<CouponWebService> couponWebServiceProvider;
	private final Provider<SessionDelegate> sessionDelegateProvider;
	private final Provider<KeyValueRepository> keyValueRepositoryProvider;

	public SyncCoupons_Factory(
			Provider<DaoSession> session,
			Provider<TimeProvider> timeProvider,
			Provider<AccountInfo> accountInfo,
			Provider<CouponWebService> couponWebService,
			Provider<SessionDelegate> sessionDelegate,
			Provider<KeyValueRepository> keyValueRepository) {
		this.sessionProvider = session;
		this.timeProvider = timeProvider;
		this.accountInfoProvider = accountInfo;
		this.couponWebServiceProvider = couponWebService;
		this.sessionDelegateProvider = sessionDelegate;
		this.keyValueRepositoryProvider = keyValueRepository;
	}

	/**
	 * Arguments must stay in the SyncCoupons constructor order: session, time, account, web
	 * service, session delegate, key-value store.
	 */
	@Override
	public SyncCoupons get() {
		return new SyncCoupons(this.sessionProvider.get(),
				this.timeProvider.get(),
				this.accountInfoProvider.get(),
				this.couponWebServiceProvider.get(),
				this.sessionDelegateProvider.get(),
				this.keyValueRepositoryProvider.get());
	}
}
