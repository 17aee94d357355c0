/*
 * Holds a list of redeemed coupons alongside two saved-amount totals, one overall and one since
 * signup, each set through a plain setter.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.dao.model.RedeemedCoupon;

import java.util.List;

public class RedeemedCouponsResponse {

    private List<RedeemedCoupon> coupons;
    /**
     * Primitive doubles default to 0.0 when never set, so an absent total cannot be told apart
     * from zero. As binary doubles, amounts may also show rounding error.
     */
    private double totalAmountSaved;
    private double totalAmountSavedSinceSignup;

    public List<RedeemedCoupon> getCoupons() {
        return coupons;
    }

    public double getTotalAmountSaved() {
        return totalAmountSaved;
    }

    public double getTotalAmountSavedSinceSignup() {
        return totalAmountSavedSinceSignup;
    }

    public void setCoupons(final List<RedeemedCoupon> coupons) {
        this.coupons = coupons;
    }

    public void setTotalAmountSaved(final double totalAmountSaved) {
        this.totalAmountSaved = totalAmountSaved;
    }

    public void setTotalAmountSavedSinceSignup(final double totalAmountSavedSinceSignup) {
        this.totalAmountSavedSinceSignup = totalAmountSavedSinceSignup;
    }
}
