/*
 * View binding for the activated coupon list layout, whose root view is itself a
 * CouponListItemView. inflate builds the layout without attaching it, adds it to the parent only
 * when asked, and then hands it to bind. bind casts the root and stores that one object as both
 * rootView and couponView.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.coupon.CouponListItemView;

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

    @NonNull
    public static ActivatedCouponListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attach, so the view comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivatedCouponListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root and not the
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activated_coupon_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivatedCouponListViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is needed because the coupon view is the root. A root that is not a
        // CouponListItemView throws ClassCastException.
        return new ActivatedCouponListViewBinding((CouponListItemView) rootView, (CouponListItemView) rootView);
    }
}
