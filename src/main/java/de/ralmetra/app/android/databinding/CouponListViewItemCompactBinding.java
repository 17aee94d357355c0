package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.coupon.CouponListItemView;

/**
 * Only root is kept. Both constructor arguments share one type, and the first becomes root.
 */
public final class CouponListViewItemCompactBinding implements ViewBinding {
    public final CouponListItemView root;

    public CouponListViewItemCompactBinding(CouponListItemView couponListItemView, CouponListItemView itemView) {
        this.root = couponListItemView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
