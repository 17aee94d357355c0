/*
 * Sends one scanned EAN to the backend and turns the reply into a single ScanCouponResult. scanEan
 * posts the EAN, handleSyncResult judges the first sync result, and for an accepted coupon the
 * local database is queried by id through the CouponManager. addIfAbsent then reports the stored
 * coupon's redeemed state or saves the new one. Unknown EANs, backend refusals and disallowed
 * coupon types end as result values, while a failed save and every other error end the stream as
 * errors.
 */
package de.ralmetra.app.android.coupon;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.dao.model.CouponDao;
import de.ralmetra.app.android.webservices.CouponWebService;
import de.ralmetra.app.android.webservices.model.ScannerCoupon;
import de.ralmetra.app.android.webservices.model.ScannerSyncResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.query.WhereCondition;

public class ScannerManager {

    private AccountInfo accountInfo;
    /**
     * Read by the static handleSyncResult through the passed manager, and used as the lock in
     * addIfAbsent.
     */
    private CouponManager couponManager;
    private CouponWebService couponWebService;

    ScannerManager(AccountInfo accountInfo, CouponManager couponManager, CouponWebService couponWebService) {
        this.accountInfo = accountInfo;
        this.couponManager = couponManager;
        this.couponWebService = couponWebService;
    }

    /**
     * Builds a request holding a one-element EAN list plus the account hash; the hash also goes,
     * with the account id, as separate call arguments.
     */
    public Observable<ScanCouponResult> scanEan(String ean) {
        List<String> eans = new ArrayList<>();
        eans.add(ean);

        ScannerCoupon scannerCoupon = new ScannerCoupon();
        scannerCoupon.setAccountHash(accountInfo.getAccountHash());
        scannerCoupon.setEans(eans);

        // The web call is subscribed on the io scheduler, and each list it emits is handed to
        // handleSyncResult with unbounded concurrency and no delayed errors.
        return couponWebService.addFromScanner(accountInfo.getAccountId(), accountInfo.getAccountHash(), scannerCoupon)
                .subscribeOn(Schedulers.io())
                .flatMap(results -> handleSyncResult(this, results), false, Integer.MAX_VALUE)
                .onErrorReturn(error -> {
                    // A ScannerCacheSaveError is passed on as it is; any other error reaching this
                    // handler is rethrown as ScannerNetworkError.
                    if (error instanceof ScannerCacheSaveError) {
                        throw (ScannerCacheSaveError) error;
                    }
                    throw new ScannerNetworkError((Throwable) error);
                });
    }

    /**
     * Only the first element of results is read. A null or empty list gives NOT_FOUND, a
     * successful result goes on to the type check and the database lookup, and any other result
     * gives ERROR_FROM_BACKEND. For example, a failed result followed by a successful one gives
     * ERROR_FROM_BACKEND, because the second is never looked at.
     */
    public static Observable handleSyncResult(ScannerManager manager, List results) {
        ScannerSyncResult result = results != null && results.size() > 0 ? (ScannerSyncResult) results.get(0) : null;

        if (result == null) {
            ScanCouponResult scanCouponResult = new ScanCouponResult(ScanCouponResult.ScanResult.NOT_FOUND);

            return new ObservableJust<>(scanCouponResult);

        } else if (result.getSuccess()) {
            Coupon coupon = result.getData();

            // A coupon type code unknown to CouponType is rejected before the database is touched.
            if(!CouponType.containsCode(coupon.getCouponType())) {
                ScanCouponResult scanResult = new ScanCouponResult(ScanCouponResult.ScanResult.COUPON_TYPE_NOT_ALLOWED);

                return new ObservableJust<>(scanResult);
            }

            CouponManager couponManager = manager.couponManager;
            WhereCondition condition = CouponDao.Properties.Id.eq(coupon.getId());
            // The lookup is wrapped in a Callable, so it runs when flatMap subscribes to it, not
            // when this method returns.
            Callable callable = () -> couponManager.findCoupon(condition);
            return new ObservableFromCallable<>(callable)
                    .flatMap(optional -> manager.addIfAbsent(coupon, (Optional) optional), false, Integer.MAX_VALUE);

        } else {
            ScanCouponResult scanResult = new ScanCouponResult(ScanCouponResult.ScanResult.ERROR_FROM_BACKEND);
            // The backend message, not the scanned EAN, is stored through setBarcode.
            scanResult.setBarcode(result.getMessage());

            return new ObservableJust<>(scanResult);
        }
    }

    public CouponManager getCouponManager() {
        return couponManager;
    }

    /**
     * optional is the findCoupon result for the scanned coupon's id. When it is present, only the
     * stored coupon's redeemed flag picks between the two ALREADY_EXITS results; when it is
     * absent, the scanned coupon is saved as a one-element list.
     */
    public ObservableSource addIfAbsent(Coupon coupon, Optional optional) {

        if (optional.isPresent()) {
            if (((Coupon) optional.get()).getRedeemed()) {

                ScanCouponResult scanCouponResult = new ScanCouponResult(ScanCouponResult.ScanResult.ALREADY_EXITS_AND_REDEEMED);

                return new ObservableJust<>(scanCouponResult);

            } else {

                ScanCouponResult scanCouponResult = new ScanCouponResult(ScanCouponResult.ScanResult.ALREADY_EXITS_AND_NOT_REDEEMED);

                return new ObservableJust<>(scanCouponResult);
            }

        } else {
            CouponManager manager = this.couponManager;
            List coupons = Collections.singletonList(coupon);
            Observable saveObservable;
            // the save observable is created while holding the manager's lock
            synchronized (manager) {
                Callable callable = () -> manager.saveCoupons(coupons, false);
                saveObservable = new ObservableFromCallable<>(callable);
            }
            // A Boolean true from saveCoupons maps to SAVE_SUCCESSFUL and false maps to
            // SAVE_ERROR; an exception from the save makes the handler throw ScannerCacheSaveError
            // instead.
            return saveObservable
                    .flatMap(saved -> new ObservableJust<>((Boolean) saved ?
                            new ScanCouponResult(ScanCouponResult.ScanResult.SAVE_SUCCESSFUL) :
                            new ScanCouponResult(ScanCouponResult.ScanResult.SAVE_ERROR)), false, Integer.MAX_VALUE)
                    .onErrorReturn(e -> {
                        throw new ScannerCacheSaveError();
                    });
        }

    }

    /**
     * The scanner request to the backend failed; the cause is the original error.
     */
    public static class ScannerNetworkError extends Exception {
        public ScannerNetworkError(Throwable cause) {
            super(cause);
        }
    }

    /**
     * A scanned coupon could not be stored locally.
     */
    public static class ScannerCacheSaveError extends Exception {
    }
}
