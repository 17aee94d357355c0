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
        COUPON_TYPE_NOT_ALLOWED,
        // The constants below are the ones the scanner screen and the scanner manager's save step
        // use (ScannerActivity.handleScanResult, ScannerManager); written from those callers.
        // Scanned coupon is already in the list / already redeemed
        COUPON_ALREADY_ADDED,
        COUPON_ALREADY_REDEEMED,
        // Nothing found for the code
        NO_COUPON,
        // The code is a plain EAN; the result carries it as barcode
        EAN_SCAN_ONLY,
        // Storing the scanned coupon succeeded / failed
        SAVE_SUCCESSFUL,
        SAVE_ERROR
    }
}
