package de.ralmetra.app.android.babyworld;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.coupon.CouponDisplayModel;

import java.util.List;

/**
 * Row model holding the coupons of one Babyworld list row; the number of coupons decides its view
 * type.
 */
class BabyworldCouponsItemDisplayModel implements BabyworldItemDisplayModel {

    private final List<CouponDisplayModel> coupons;

    BabyworldCouponsItemDisplayModel(@NonNull List<CouponDisplayModel> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getViewType() {
        // Exactly one coupon gives type 11; zero or several give type 3.
        if (this.coupons.size() == 1) {
            return 11;
        }
        return 3;
    }

    @NonNull
    public List<CouponDisplayModel> getCoupons() {
        return coupons;
    }
}
