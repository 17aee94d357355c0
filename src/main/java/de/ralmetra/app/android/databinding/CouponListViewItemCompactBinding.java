/*
 * Binds coupon_list_view_item_compact, whose root is a CouponListItemView with no child views
 * referenced. The inflate overloads inflate the layout detached, attach it on request and end in
 * bind.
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

public final class CouponListViewItemCompactBinding implements ViewBinding {
    public final CouponListItemView root;

    /**
     * Only the first argument is kept, as root, and bind passes the same view for both arguments.
     */
    public CouponListViewItemCompactBinding(CouponListItemView couponListItemView, CouponListItemView itemView) {
        this.root = couponListItemView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static CouponListViewItemCompactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponListViewItemCompactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new view rather than the parent. A null parent
        // combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.coupon_list_view_item_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponListViewItemCompactBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // bind throws with the message rootView on null, then casts the same view for both
        // constructor arguments. A root of any other type gives a ClassCastException.
        return new CouponListViewItemCompactBinding((CouponListItemView) rootView, (CouponListItemView) rootView);
    }
}
