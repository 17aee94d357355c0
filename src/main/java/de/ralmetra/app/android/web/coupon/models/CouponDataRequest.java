package de.ralmetra.app.android.web.coupon.models;

import java.util.List;

/**
 * Body of the coupon data request: the ids of the coupons whose data is asked for.
 */
public class CouponDataRequest {
    private List<String> couponIds;

    public List<String> getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(List<String> couponIds) {
        this.couponIds = couponIds;
    }
}
