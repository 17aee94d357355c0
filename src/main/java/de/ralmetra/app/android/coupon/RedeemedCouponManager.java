/*
 * Keeps the redeemed coupons and two saved-amount totals in sync between the account web service
 * and local storage. syncCoupons fetches a response on an io thread and passes it to
 * saveRedeemedCoupons. In one database transaction, saveRedeemedCoupons replaces all stored
 * redeemed coupons, writes the totals to the key-value repository and records the sync timestamp.
 * checkSyncNeeded compares that timestamp with an interval, and getCachedRedeemedCoupons rebuilds
 * a response from the stored data.
 */
package de.ralmetra.app.android.coupon;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.dao.model.RedeemedCoupon;
import de.ralmetra.app.android.webservices.AccountWebService;
import de.ralmetra.app.android.webservices.model.RedeemedCouponsResponse;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class RedeemedCouponManager implements SyncComponent {

    private DaoSession daoSession;
    private AccountWebService accountWebService;
    private AccountInfo accountInfo;
    private KeyValueRepository keyValueRepository;
    private TimeProvider timeProvider;

    public RedeemedCouponManager(DaoSession daoSession,
                                 AccountWebService accountWebService,
                                 AccountInfo accountInfo,
                                 KeyValueRepository keyValueRepository,
                                 TimeProvider timeProvider) {
        this.daoSession = daoSession;
        this.accountWebService = accountWebService;
        this.accountInfo = accountInfo;
        this.keyValueRepository = keyValueRepository;
        this.timeProvider = timeProvider;
    }

    @Override
    public Maybe<RedeemedCouponsResponse> syncWithOptions(boolean isForced, boolean failOnBackendError) {
        // Delegates to SyncComponentHelper with this component; the cast narrows the result to
        // this component's response type.
        return (Maybe<RedeemedCouponsResponse>) SyncComponentHelper.syncWithOptions(this, isForced, failOnBackendError);
    }

    @Override
    public Maybe<RedeemedCouponsResponse> syncCoupons(final boolean failOnBackendError) {
        // Each response is passed to saveRedeemedCoupons on the Schedulers.io() scheduler.
        final Observable<RedeemedCouponsResponse> observable = accountWebService
                .getRedeemedCoupons(accountInfo.getAccountId(),
                        accountInfo.getAccountHash(),
                        30)
                .subscribeOn(Schedulers.io())
                .flatMap(this::saveRedeemedCoupons, false, Integer.MAX_VALUE);

        // Emits only the first saved response, or completes empty if the service emits none. With
        // delayErrors false in flatMap, a fetch or save error ends the stream at once and arrives
        // as the Maybe's error.
        return new ObservableElementAtMaybe<>(observable, 0L);
    }

    @Override
    public Single<Boolean> checkSyncNeeded(boolean isForced) {
        // A forced check uses LONG_INTERVAL_MILLIS and a normal one SHORT_INTERVAL_MILLIS as the
        // maximum age of "last redeemed coupons sync". Single.just computes the answer when the
        // method is called, not when it is subscribed.
        final long maxAge = isForced ? SyncManager.LONG_INTERVAL_MILLIS : SyncManager.SHORT_INTERVAL_MILLIS;
        return Single.just(SyncManager.isSyncDue(keyValueRepository, timeProvider, "last redeemed coupons sync", maxAge));
    }

    public Observable<RedeemedCouponsResponse> saveRedeemedCoupons(final RedeemedCouponsResponse redeemedCouponsResponse) {
        // The delete of the old rows and the insert of the new ones commit together in one
        // transaction.
        daoSession.runInTx(() -> {
            daoSession.getRedeemedCouponDao().deleteAll();

            double totalAmountSaved = 0d;
            double totalAmountSavedSinceSignup = 0d;
            // A null response still clears the stored coupons, stores totals of 0 and saves the
            // timestamp; only after the transaction does requireNonNull throw NullPointerException
            // with "item is null".
            if (redeemedCouponsResponse != null) {
                for (RedeemedCoupon coupon : redeemedCouponsResponse.getCoupons()) {
                    daoSession.getRedeemedCouponDao().insert(coupon);
                }
                totalAmountSaved = redeemedCouponsResponse.getTotalAmountSaved();
                totalAmountSavedSinceSignup = redeemedCouponsResponse.getTotalAmountSavedSinceSignup();
            }
            // Totals are stored as absolute values, so -12.5 is stored as 12.5.
            keyValueRepository.putDouble("redeemed_total_amount_saved", Math.abs(totalAmountSaved));
            keyValueRepository.putDouble("redeemed_total_amount_saved_signup", Math.abs(totalAmountSavedSinceSignup));

            SyncManager.saveTimestamp(keyValueRepository, timeProvider, "last redeemed coupons sync");
        });
        Objects.requireNonNull(redeemedCouponsResponse, "item is null");
        return new ObservableJust<>(redeemedCouponsResponse);
    }

    /**
     * Each callable runs once on subscription, on the subscriber's thread, and emits one value, so
     * zip yields one response unless a read fails. The totals read back are the absolute values
     * that saveRedeemedCoupons wrote.
     */
    public Observable<RedeemedCouponsResponse> getCachedRedeemedCoupons() {
        Observable<List<RedeemedCoupon>> redeemedCouponsObservable = new ObservableFromCallable<>(
                () -> daoSession.getRedeemedCouponDao().loadAll()
        );
        Observable<Double> totalAmountSavedObservable = new ObservableFromCallable<>(
                () -> keyValueRepository.getDouble("redeemed_total_amount_saved")
        );
        Observable<Double> totalAmountSavedSignupObservable = new ObservableFromCallable<>(
                () -> keyValueRepository.getDouble("redeemed_total_amount_saved_signup")
        );

        return Observable.zip(
                redeemedCouponsObservable,
                totalAmountSavedObservable,
                totalAmountSavedSignupObservable,
                (redeemedCoupons, totalAmountSaved, totalAmountSavedSignup) -> {
                    RedeemedCouponsResponse redeemedCouponsResponse = new RedeemedCouponsResponse();
                    redeemedCouponsResponse.setCoupons(redeemedCoupons);
                    redeemedCouponsResponse.setTotalAmountSaved(totalAmountSaved);
                    redeemedCouponsResponse.setTotalAmountSavedSinceSignup(totalAmountSavedSignup);

                    return redeemedCouponsResponse;
                });
    }
}
