/*
 * Outcome of scanning a coupon: a result kind and the coupon it concerns.
 */
package de.ralmetra.app.android.business.coupon;

import de.ralmetra.app.android.models.coupon.Coupon;

public class ScanCouponResult {
    public final ScanResult result;
    public final Coupon coupon;

    /**
     * Mutable and not set by the constructor, so it stays null unless a caller assigns it later.
     */
    public String message;

    public ScanCouponResult(ScanResult result, Coupon coupon) {
        this.result = result;
        this.coupon = coupon;
    }

    public enum ScanResult {
        OK, ALREADY_EXITS_AND_NOT_REDEEMED, ALREADY_EXITS_AND_REDEEMED, NOT_FOUND, ERROR_FROM_BACKEND, FAILED, COUPON_TYPE_NOT_ALLOWED
    }
}
