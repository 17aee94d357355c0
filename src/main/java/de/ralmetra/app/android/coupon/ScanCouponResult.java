package de.ralmetra.app.android.coupon;

import de.ralmetra.app.android.business.dao.model.Coupon;

/**
 * Outcome of a coupon scan. The coupon is null when built with only a result, and the barcode
 * stays null until setBarcode is called.
 */
public class ScanCouponResult {

    private ScanResult result;
    private Coupon coupon;

    public ScanCouponResult(final ScanResult result, final Coupon coupon) {
        this.result = result;
        this.coupon = coupon;
    }

    public ScanCouponResult(final ScanResult result) {
        this.result = result;
        this.coupon = null;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getBarcode() {
        return barcode;
    }

    public ScanResult getResult() {
        return result;
    }

    public void setBarcode(final String barcode) {
        this.barcode = barcode;
    }

    private String barcode;

    public enum ScanResult {
        // Coupon has been activated
        OK,
        // Coupon already activated but not redeemed
        ALREADY_EXITS_AND_NOT_REDEEMED,
        // Coupon already activated and redeemed
        ALREADY_EXITS_AND_REDEEMED,
        // Coupon not found
        NOT_FOUND,
        ERROR_FROM_BACKEND,
        // Technical failure
        FAILED,
        // Coupon type cannot be activated via the app
        COUPON_TYPE_NOT_ALLOWED
    }
}
