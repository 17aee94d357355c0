/*
 * RxJava function whose behaviour depends on a type code. With type 0, the receiver is a
 * CouponManager and apply loads the coupon list in the sort order given as payload. Otherwise, the
 * receiver is a ScannerManager and apply turns an Optional coupon lookup into a ScanCouponResult.
 * A present coupon is reported at once as already existing, redeemed or not. An absent one
 * triggers a database sync of the payload, whose results and errors are mapped by
 * MultiStepFunction steps.
 */
package de.ralmetra.app.android.business.coupon;

import de.ralmetra.app.android.business.account.MultiStepFunction;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.models.coupon.CouponSorting;
import de.ralmetra.app.business.repository.CouponRepositoryKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class CouponTaskFunction implements Function {

    /**
     * The type is checked only against 0; every other value takes the scan branch.
     */
    public final int type;

    /**
     * For type 0 this must be a CouponManager, otherwise a ScannerManager. A wrong receiver fails
     * the cast at apply time.
     */
    public final Object receiver;

    /**
     * For type 0 this is the CouponSorting, otherwise the single item that is wrapped in a list
     * and synced with the database.
     */
    public final Object payload;

    public CouponTaskFunction(int type, Object receiver, Object payload) {
        this.type = type;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {

        // type 0 loads the sorted coupons, any other type handles the lookup result of a scanned coupon
        switch (type) {
            case 0:
                // The incoming obj is ignored in this branch; only the stored sorting matters.
                return CouponRepositoryKt.rxGetCouponsForListObservable(((CouponManager) receiver).getCouponRepository(),
                        (CouponSorting) payload);
            default:
                Observable observable;
                // In the scan branch obj must be an Optional; its emptiness decides between
                // reporting an existing coupon and syncing a new one.
                Optional optionalCoupon = (Optional) obj;
                if (optionalCoupon.isPresent()) {
                    Coupon coupon = (Coupon) optionalCoupon.get();
                    if (coupon.isRedeemed()) {
                        observable = Observable.just(
                                new ScanCouponResult(ScanCouponResult.ScanResult.ALREADY_EXITS_AND_REDEEMED,
                                        coupon));
                    } else {
                        observable = Observable.just(
                                new ScanCouponResult(ScanCouponResult.ScanResult.ALREADY_EXITS_AND_NOT_REDEEMED,
                                        coupon));
                    }
                } else {

                    Observable coupon;

                    CouponManager couponManager = ((ScannerManager) receiver).getCouponManager();
                    // The sync call takes a list, so the single payload is wrapped in an immutable
                    // one-element list.
                    final List list = Collections.singletonList(payload);
                    // Locking on the CouponManager covers only building the sync Observable, not
                    // its later subscription. WalletManager.fetchCoupons locks the same monitor.
                    synchronized (couponManager) {
                        coupon = CouponRepositoryKt.rxSyncCouponsWithDatabase(couponManager.getCouponRepository(), list);
                    }

                    MultiStepFunction toScanCouponResult = new MultiStepFunction(14);

                    // Integer.MAX_VALUE as maxConcurrency places no limit on how many inner
                    // sources run at once.
                    coupon = coupon.flatMap(toScanCouponResult, Integer.MAX_VALUE);

                    MultiStepFunction onErrorResumeNext = new MultiStepFunction(15);

                    // With allowFatal false, every Throwable from the sync chain, not just
                    // Exceptions, is passed to the resume function.
                    observable = new ObservableOnErrorNext(coupon, onErrorResumeNext, false);

                }
                return observable;
        }
    }
}
