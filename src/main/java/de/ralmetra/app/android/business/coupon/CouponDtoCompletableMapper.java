/*
 * RxJava function that saves a CouponDto through the coupon manager's compat layer. The mode fixed
 * at construction decides whether the caller gets a Completable or the raw Single.
 */
package de.ralmetra.app.android.business.coupon;

import de.ralmetra.app.web.coupon.model.CouponDto;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.single.SingleCreate;

public final class CouponDtoCompletableMapper implements Function {

    public final int mode;

    public final CouponManager couponManager;

    /**
     * Mode is stored once and read on every apply, so one instance always produces the same kind
     * of result.
     */
    public CouponDtoCompletableMapper(CouponManager couponManager, int mode) {
        this.mode = mode;
        this.couponManager = couponManager;
    }

    @Override
    public final Object apply(Object o) {
        Object newCompletable;
        // mode 0 turns the save into a Completable, any other mode returns the Single itself
        switch (mode) {
            case 0:
                // The input must be a CouponDto; anything else fails the cast with
                // ClassCastException inside the stream.
                CouponDto dto = (CouponDto) o;
                Single singleCreate = couponManager.getCouponManagerCompat().saveCouponSync(dto);
                // CompletableFromSingle drops the saved value and forwards only completion or the
                // error.
                newCompletable = new CompletableFromSingle(singleCreate);
                break;
            default:
                CouponDto couponDto = (CouponDto) o;
                newCompletable = couponManager.getCouponManagerCompat().saveCouponSync(couponDto);
                break;
        }
        return newCompletable;
    }
}
