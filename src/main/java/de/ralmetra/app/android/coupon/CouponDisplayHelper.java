package de.ralmetra.app.android.coupon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;

import timber.log.Timber;

/**
 * The shared bodies of {@link CouponDisplay}'s error, empty and babyworld members, which each
 * display hands on to (the shape D8 gives an interface's default methods). They work only through
 * the display's own members.
 */
public final class CouponDisplayHelper {

    private CouponDisplayHelper() {
    }

    /**
     * The display takes the model and shows it, and the babyworld screens hear of the change
     * (BabyweltFragment redraws its list on it).
     */
    public static void onShowBabyworldCoupon(@NonNull CouponDisplay display, @NonNull CouponDisplayModel model,
                                             @Nullable BabyworldCouponObserver observer) {
        display.setCoupon(model);
        display.refreshCoupon();
        if (observer != null) {
            observer.notifyChanged();
        }
    }

    /**
     * A display without an error view of its own only logs it.
     */
    public static void onCouponError(@NonNull CouponDisplay display) {
        Timber.w("%s: the coupon could not be shown", display.getClass().getSimpleName());
    }

    /**
     * A display without an empty view of its own only logs it.
     */
    public static void onNoCoupon(@NonNull CouponDisplay display) {
        Timber.d("%s: no coupon to show", display.getClass().getSimpleName());
    }
}
