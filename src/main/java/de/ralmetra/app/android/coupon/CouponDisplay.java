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

    /**
     * True while the display ignores wallet clicks (CouponPresenter.onCouponClicked then does
     * nothing); no display blocks them unless it says so.
     */
    default boolean isCouponClickBlocked() {
        return false;
    }

    /**
     * The coupon was just added to the wallet locally: the display plays its add animation.
     */
    default void showCouponAdded(int position) {
        animateFab(position);
    }

    /**
     * The coupon was just removed from the wallet locally: the display shows its new state.
     */
    default void showCouponRemoved() {
        refreshCoupon();
    }

    /**
     * The wallet request has been sent; displays without a pending state show nothing for it.
     */
    default void onWalletUpdateStarted() {
    }

    /**
     * The wallet request returned: the display takes the model with the stored wallet state.
     */
    default void updateCoupon(@NonNull final CouponDisplayModel model, BabyworldCouponObserver observer) {
        onShowBabyworldCoupon(model, observer);
    }
}
