/*
 * Ignores its input apart from a cast and returns the error single it was built with, so a flatMap
 * or onErrorResumeNext using it always continues with that stored failure. Types 0 and 2 expect a
 * Coupon, while 1 and any other value expect a Throwable, and an input of another class throws
 * ClassCastException.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import android.graphics.Point;

import de.ralmetra.app.android.models.coupon.Coupon;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleError;

/** Maps any coupon or error to the stored error single. */
public final class LotteryClaimErrorMapper implements Function {
    public final int type;
    /**
     * Every call returns this same instance.
     */
    public final SingleError error;

    public LotteryClaimErrorMapper(SingleError singleError, int type) {
        this.type = type;
        this.error = singleError;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int type = this.type;
        SingleError singleError = this.error;
        switch (type) {
            case 0: {
                Coupon coupon = (Coupon) obj;
                break;
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                break;
            }
            case 2: {
                Coupon coupon = (Coupon) obj;
                return singleError;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                return singleError;
            }
        }
        Point DEFAULT_CANVAS_SIZE = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
        return singleError;
    }
}
