/*
 * Keeps a local copy of the account's redeemed coupons and two savings totals, refreshed by the
 * sync framework and read back as one response. runSync fetches coupons from the web service on
 * the io scheduler and passes each response to storeRedeemedCoupons. That method runs
 * saveRedeemedCoupons in a DAO transaction, which clears the table, inserts each web entry as a
 * row and writes both totals to the key-value store. getStatisticsObservable works the other way
 * and rebuilds a response from the rows and the two stored totals.
 */
package de.ralmetra.app.android.business.coupon;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.dao.model.RedeemedCoupon;
import de.ralmetra.app.android.business.sync.SyncComponent;
import de.ralmetra.app.android.business.sync.SyncDefaults;
import de.ralmetra.app.android.business.sync.SyncSource;
import de.ralmetra.app.android.web.coupon.models.RedeemedCouponWeb;
import de.ralmetra.app.android.web.account.LegacyAccountWebService;
import de.ralmetra.app.android.web.coupon.models.RedeemedCouponsResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromObservable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
		// Clearing first leaves the table holding only this response's coupons; a null response
		// leaves it empty and stores both totals as zero.
		manager.daoSession.getRedeemedCouponDao().deleteAll();
		double totalAmountSaved = 0.0;
		double totalAmountSavedSinceSignup;
		if (response != null) {
			// The web entry carries no EAN, so the stored row has none.
			for (RedeemedCouponWeb coupon : response.getCoupons()) {
				manager.daoSession.getRedeemedCouponDao().insert(new RedeemedCoupon(coupon.getAmountSaved(),
						coupon.getBrandLogoUrl(), coupon.getBrandName(), null, coupon.getId(), null,
						coupon.getRedemptionDate(), coupon.getTitle()));
			}
			totalAmountSaved = response.getTotalAmountSaved();
			totalAmountSavedSinceSignup = response.getTotalAmountSavedSinceSignup();
		} else {
			totalAmountSavedSinceSignup = 0.0;
		}
		// Totals are stored as absolute values, so a reported -12.5 is kept as 12.5. The key names
		// must match the ones the getters read.
		manager.keyValueRepository.putDouble("redeemed_total_amount_saved", Math.abs(totalAmountSaved));
		manager.keyValueRepository.putDouble("redeemed_total_amount_saved_signup", Math.abs(totalAmountSavedSinceSignup));
	}

	/**
	 * These static readers take the manager explicitly and serve as the callables behind
	 * getStatisticsObservable.
	 */
	public static Double getTotalAmountSaved(final RedeemedCouponManager manager) {
		return manager.keyValueRepository.getDouble("redeemed_total_amount_saved");
	}

	public static List loadRedeemedCoupons(final RedeemedCouponManager manager) {
		return manager.daoSession.getRedeemedCouponDao().loadAll();
	}

	public static Double getTotalAmountSavedSinceSignup(final RedeemedCouponManager manager) {
		return manager.keyValueRepository.getDouble("redeemed_total_amount_saved_signup");
	}

	// Persists the response in a transaction and emits it again.
	public static Observable storeRedeemedCoupons(final RedeemedCouponManager manager,
			final RedeemedCouponsResponse response) {
		// runInTx runs the save synchronously, so rows and totals are written before the response
		// is emitted. A null response is still saved as empty with zero totals; requireNonNull
		// then throws, and in runSync this ends the stream with an error.
		manager.daoSession.runInTx(() -> saveRedeemedCoupons(manager, response));
		Objects.requireNonNull(response, "item is null");
		return new ObservableJust<>(response);
	}

	/**
	 * Reads the stored coupons and both totals when subscribed and combines them into one response
	 * (the compiled callables and combiner stood for these three reads and the combination).
	 */
	public Observable<RedeemedCouponsResponse> getStatisticsObservable() {
		// zip emits one response only after all three reads have produced their values; without
		// subscribeOn, the reads run on the subscribing thread.
		return Observable.zip(
				new ObservableFromCallable<List<RedeemedCoupon>>(() -> loadRedeemedCoupons(this)),
				new ObservableFromCallable<>(() -> getTotalAmountSaved(this)),
				new ObservableFromCallable<>(() -> getTotalAmountSavedSinceSignup(this)),
				(coupons, totalAmountSaved, totalAmountSavedSinceSignup) -> {
					final List<RedeemedCouponWeb> webCoupons = new ArrayList<>();
					// Each row becomes a web entry again; only the six fields that entry takes are
					// copied back.
					for (RedeemedCoupon coupon : coupons) {
						webCoupons.add(new RedeemedCouponWeb(coupon.getId(), coupon.getTitle(),
								coupon.getBrandLogoUrl(), coupon.getBrandName(), coupon.getRedemptionDate(),
								coupon.getAmountSaved()));
					}
					final RedeemedCouponsResponse response = new RedeemedCouponsResponse();
					response.setCoupons(webCoupons);
					response.setTotalAmountSaved(totalAmountSaved);
					response.setTotalAmountSavedSinceSignup(totalAmountSavedSinceSignup);
					return response;
				});
	}

	@Override
	public Completable runSync(final boolean isAppSync, final SyncSource syncSource) {
		// Requests the redeemed coupons of the last 30 days for the current account.
		final Observable observable = webService.getRedeemedCoupons(accountInfo.getAccountId(), accountInfo.getAccountHash(), 30)
				.subscribeOn(Schedulers.io())
				.flatMap(response -> storeRedeemedCoupons(this, response), false, Integer.MAX_VALUE);
		// The Completable ignores the emitted responses and signals only completion or the first
		// error.
		return new CompletableFromObservable<>(observable);
	}

	@Override
	public String getName() {
		// The simple class name serves as the component name, so a subclass reports its own name.
		return getClass().getSimpleName();
	}

	@Override
	public Single<Boolean> shouldRunSync() {
		// Whether to sync, and how often, both come from the shared sync defaults.
		return SyncDefaults.defaultSyncSingle();
	}

	@Override
	public long getSyncIntervalMillis() {
		return SyncDefaults.defaultSyncInterval();
	}
}
