package de.ralmetra.app.android.business.coupon;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.dao.model.RedeemedCoupon;
import de.ralmetra.app.android.business.sync.SyncComponent;
import de.ralmetra.app.android.business.sync.SyncDefaults;
import de.ralmetra.app.android.web.account.LegacyAccountWebService;
import de.ralmetra.app.android.web.coupon.models.RedeemedCouponsResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromObservable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Keeps redeemed coupons in the database and the two saved totals in the key-value store, and
 * refreshes them during sync.
 */
public class RedeemedCouponManager implements SyncComponent {

	private final DaoSession daoSession;

	private final LegacyAccountWebService webService;

	private final AccountInfo accountInfo;

	private final KeyValueRepository keyValueRepository;

	public RedeemedCouponManager(final DaoSession daoSession,
			final LegacyAccountWebService webService,
			final AccountInfo accountInfo,
			final KeyValueRepository keyValueRepository) {
		this.daoSession = daoSession;
		this.webService = webService;
		this.accountInfo = accountInfo;
		this.keyValueRepository = keyValueRepository;
	}

	// Replaces the stored redeemed coupons and saves the totals as positive amounts.
	public static void saveRedeemedCoupons(final RedeemedCouponManager manager,
			final RedeemedCouponsResponse response) {
		// Rows are deleted before the null check, so a null response leaves the table empty and
		// both stored totals at 0.
		manager.daoSession.getRedeemedCouponDao().deleteAll();
		double totalAmountSaved = 0.0;
		double totalAmountSavedSinceSignup;
		if (response != null) {
			for (RedeemedCoupon coupon : response.getCoupons()) {
				manager.daoSession.getRedeemedCouponDao().insert(coupon);
			}
			totalAmountSaved = response.getTotalAmountSaved();
			totalAmountSavedSinceSignup = response.getTotalAmountSavedSinceSignup();
		} else {
			totalAmountSavedSinceSignup = 0.0;
		}
		// Only the magnitude is stored, so a reported -12.5 is saved as 12.5.
		manager.keyValueRepository.putDouble("redeemed_total_amount_saved", Math.abs(totalAmountSaved));
		manager.keyValueRepository.putDouble("redeemed_total_amount_saved_signup", Math.abs(totalAmountSavedSinceSignup));
	}

	/**
	 * Reads the key written by saveRedeemedCoupons; both places must use the same key string.
	 */
	public static Double getTotalAmountSaved(final RedeemedCouponManager manager) {
		return manager.keyValueRepository.getDouble("redeemed_total_amount_saved");
	}

	public static List loadRedeemedCoupons(final RedeemedCouponManager manager) {
		return manager.daoSession.getRedeemedCouponDao().loadAll();
	}

	/**
	 * Reads the key written by saveRedeemedCoupons; both places must use the same key string.
	 */
	public static Double getTotalAmountSavedSinceSignup(final RedeemedCouponManager manager) {
		return manager.keyValueRepository.getDouble("redeemed_total_amount_saved_signup");
	}

	// Persists the response in a transaction and emits it again.
	public static Observable storeRedeemedCoupons(final RedeemedCouponManager manager,
			final RedeemedCouponsResponse response) {
		manager.daoSession.runInTx(new androidx.constraintlayout.motion.widget.a_2(manager, response, 23));
		// This check runs only after runInTx has returned, and throws NullPointerException with
		// "item is null".
		Objects.requireNonNull(response, "item is null");
		return new ObservableJust<>(response);
	}

	/**
	 * Builds three callables with indices 0, 1 and 2, and passes them with
	 * CouponStatisticsHolder.combineStatistics.
	 */
	public Observable<RedeemedCouponsResponse> getStatisticsObservable() {
		return Observable.G(
				new ObservableFromCallable<>(new RedeemedCouponStatisticsCallable(this, 0)),
				new ObservableFromCallable<>(new RedeemedCouponStatisticsCallable(this, 1)),
				new ObservableFromCallable<>(new RedeemedCouponStatisticsCallable(this, 2)),
				CouponStatisticsHolder.combineStatistics);
	}

	@Override
	public Completable sync(final boolean isAppSync) {
		// Requests the redeemed coupons for the current account id and auth token, passing 30.
		final Observable observable = webService.getRedeemedCoupons(accountInfo.getAccountId(), accountInfo.getAuthToken(), 30)
				.D(Schedulers.b())
				.flatMap(new RedeemedCouponsCallable(this, 0), false, Integer.MAX_VALUE);
		// The Completable ignores emitted items and reports only completion or the error of the
		// request chain.
		return new CompletableFromObservable<>(observable);
	}

	@Override
	public String getName() {
		// The name comes from the runtime class, so a subclass reports its own simple name.
		return getClass().getSimpleName();
	}

	@Override
	public Single<Boolean> shouldRunSync() {
		return SyncDefaults.defaultSyncSingle();
	}

	@Override
	public long getSyncIntervalMillis() {
		return SyncDefaults.defaultSyncInterval();
	}
}
