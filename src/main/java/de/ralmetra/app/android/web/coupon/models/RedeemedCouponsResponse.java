/*
 * Mutable holder for a list of redeemed coupons plus two saved-amount totals. It is filled through
 * setters and read through getters. The totals are primitive doubles, so they read 0.0 when never
 * set, while coupons stays null.
 */
package de.ralmetra.app.android.web.coupon.models;

import java.util.List;

public class RedeemedCouponsResponse {
    private List<RedeemedCouponWeb> coupons;
    /**
     * Neither total is derived from coupons; each holds whatever value was last set.
     */
    private double totalAmountSaved;
    private double totalAmountSavedSinceSignup;

    public List<RedeemedCouponWeb> getCoupons() {
        return coupons;
    }

    public double getTotalAmountSaved() {
        return totalAmountSaved;
    }

    public double getTotalAmountSavedSinceSignup() {
        return totalAmountSavedSinceSignup;
    }

    public void setCoupons(List<RedeemedCouponWeb> coupons) {
        this.coupons = coupons;
    }

    public void setTotalAmountSaved(double totalAmountSaved) {
        this.totalAmountSaved = totalAmountSaved;
    }

    public void setTotalAmountSavedSinceSignup(double totalAmountSavedSinceSignup) {
        this.totalAmountSavedSinceSignup = totalAmountSavedSinceSignup;
    }
}
