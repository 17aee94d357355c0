/*
 * Display item for exclusive coupons that reuses the coupon-list item. Its view type is 8 when it
 * holds more than one coupon, and 2 for one, none or null.
 */
package de.ralmetra.app.android.babyworld;

import de.ralmetra.app.android.coupon.CouponDisplayModel;

import java.util.List;

class BabyworldExclusiveCouponItemDisplayModel extends BabyworldCouponsItemDisplayModel {

    BabyworldExclusiveCouponItemDisplayModel(List<CouponDisplayModel> coupons) {
        super(coupons);
    }

    @Override
    public int getViewType() {
        List<CouponDisplayModel> coupons = getCoupons();
        return coupons != null && coupons.size() > 1 ? 8 : 2;
    }
}
