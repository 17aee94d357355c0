/*
 * Inflates coupon_list_view_item, whose root is itself a CouponListItemView, and exposes that view
 * twice, as root and as item.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.coupon.CouponListItemView;

public final class CouponListViewItemBinding implements ViewBinding {
    public final CouponListItemView item;
    public final CouponListItemView root;

    public CouponListViewItemBinding(CouponListItemView couponListItemView, CouponListItemView itemView) {
        this.root = couponListItemView;
        this.item = itemView;
    }

    public static CouponListViewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.coupon_list_view_item, viewGroup, false);
        // A null result throws with the message rootView. Otherwise the cast requires the layout
        // root to be a CouponListItemView, or a ClassCastException follows. The inflated view is
        // never added to viewGroup here.
        if (inflate != null) {
            CouponListItemView couponListItemView = (CouponListItemView) inflate;
            return new CouponListViewItemBinding(couponListItemView, couponListItemView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
