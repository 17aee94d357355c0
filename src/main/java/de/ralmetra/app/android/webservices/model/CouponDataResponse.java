/*
 * Mutable holder for a list of Coupon objects. The list is stored and returned as given, and it is
 * null until set.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.business.dao.model.Coupon;

import java.util.List;

public class CouponDataResponse {

    private List<Coupon> couponData;

    public List<Coupon> getCouponData() {
        return couponData;
    }

    public void setCouponData(final List<Coupon> couponData) {
        this.couponData = couponData;
    }
}
