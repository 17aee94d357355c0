package de.ralmetra.app.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.coupon.CouponListItemView;

/**
 * Wraps a CouponListItemView in a FrameLayout root. getRoot returns the frame, not the coupon
 * view.
 */
public final class BabyworldExclusiveCouponBinding implements ViewBinding {

    public final FrameLayout rootView;

    @NonNull
    public final CouponListItemView couponView;

    public BabyworldExclusiveCouponBinding(@NonNull FrameLayout rootView,
        @NonNull CouponListItemView couponView) {
        this.rootView = rootView;
        this.couponView = couponView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
