/*
 * Outcome for one scanned EAN: a success flag, a message, and the Coupon data, each set through a
 * plain setter.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.business.dao.model.Coupon;

public class ScannerSyncResult {

    private Coupon data;
    private String ean;
    private String message;
    private boolean success;

    public Coupon getData() {
        return data;
    }

    public String getEan() {
        return ean;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Named getSuccess rather than isSuccess. The flag stays false until setSuccess runs.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setData(final Coupon data) {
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
