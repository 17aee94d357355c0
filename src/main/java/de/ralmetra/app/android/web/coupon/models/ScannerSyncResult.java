/*
 * Mutable result of syncing one scanned EAN: the EAN, a success flag, a message and the resulting
 * CouponWeb. success defaults to false.
 */
package de.ralmetra.app.android.web.coupon.models;

public class ScannerSyncResult {
    private CouponWeb data;
    private String ean;
    private String message;
    private boolean success;

    public CouponWeb getData() {
        return data;
    }

    public String getEan() {
        return ean;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Uses a get prefix rather than is, so bean-style readers see the property as success.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setData(final CouponWeb data) {
        this.data = data;
    }

    public void setEan(final String ean) {
        this.ean = ean;
    }
    public void setMessage(final String message) {
        this.message = message;
    }

    public void setSuccess(final boolean success) {
        this.success = success;
    }
}
