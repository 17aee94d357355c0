/*
 * View binding for an exclusive coupon layout: a FrameLayout root wrapping one CouponListItemView.
 * inflate builds it detached and optionally adds it to the parent, then bind finds the coupon view
 * by id and throws a NullPointerException naming coupon_view if it is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.coupon.CouponListItemView;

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

    @NonNull
    public static BabyworldExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyworldExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the FrameLayout root is returned and added by hand only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.babyworld_exclusive_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyworldExclusiveCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.coupon_view;
            // A view with id coupon_view that is not a CouponListItemView throws
            // ClassCastException on assignment, not the missing-view error.
            CouponListItemView couponView = ViewBindings.findChildViewById(rootView, id);
            if (couponView == null) {
                break missingId;
            }

            // The root cast to FrameLayout comes last and throws ClassCastException for another
            // root type.
            return new BabyworldExclusiveCouponBinding((FrameLayout) rootView, couponView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
