package de.ralmetra.app.android.coupon;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;

/**
 * Callbacks a screen implements to show a coupon, an error or the no-coupon case.
 */
public interface CouponDisplay {
    boolean isCouponAvailable();
    void setCoupon(CouponDisplayModel displayModel);
    void onCouponError();
    void onNoCoupon();
    void animateFab(int resId);
    void onShowBabyworldCoupon(@NonNull final CouponDisplayModel model, BabyworldCouponObserver observer);
    void refreshCoupon();
}
