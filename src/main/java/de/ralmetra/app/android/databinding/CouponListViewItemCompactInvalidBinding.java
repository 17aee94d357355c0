/*
 * Binds coupon_list_view_item_compact_invalid, whose root is an InvalidCouponListItemView with no
 * child views referenced. The inflate overloads inflate the layout detached, attach it on request
 * and end in bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.wallet.InvalidCouponListItemView;

public final class CouponListViewItemCompactInvalidBinding implements ViewBinding {
    public final InvalidCouponListItemView root;

    /**
     * Only the first argument is kept, as root, and bind passes the same view for both arguments.
     */
    public CouponListViewItemCompactInvalidBinding(InvalidCouponListItemView invalidCouponListItemView, InvalidCouponListItemView itemView) {
        this.root = invalidCouponListItemView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static CouponListViewItemCompactInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponListViewItemCompactInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new view rather than the parent. A null parent
        // combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.coupon_list_view_item_compact_invalid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponListViewItemCompactInvalidBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // bind throws with the message rootView on null, then casts the one view for both
        // arguments. A root that is not an InvalidCouponListItemView gives a ClassCastException.
        return new CouponListViewItemCompactInvalidBinding((InvalidCouponListItemView) rootView, (InvalidCouponListItemView) rootView);
    }
}
