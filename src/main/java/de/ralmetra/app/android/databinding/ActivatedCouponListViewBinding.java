package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.coupon.CouponListItemView;

/**
 * Both fields are CouponListItemView instances. getRoot returns rootView, not couponView.
 */
public final class ActivatedCouponListViewBinding implements ViewBinding {

    public final CouponListItemView rootView;

    @NonNull
    public final CouponListItemView couponView;

    public ActivatedCouponListViewBinding(@NonNull CouponListItemView rootView,
        @NonNull CouponListItemView couponView) {
        this.rootView = rootView;
        this.couponView = couponView;
    }

    @NonNull
    @Override
    public CouponListItemView getRoot() {
        return rootView;
    }
}
