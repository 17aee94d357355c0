/*
 * Mutable holder wrapping a list of CouponWeb; couponData is null until setCouponData is called.
 */
package de.ralmetra.app.android.web.coupon.models;

import java.util.List;

public class CouponDataResponse {
    private List<CouponWeb> couponData;

    public List<CouponWeb> getCouponData() {
        return couponData;
    }

    public void setCouponData(List<CouponWeb> couponData) {
        this.couponData = couponData;
    }
}
