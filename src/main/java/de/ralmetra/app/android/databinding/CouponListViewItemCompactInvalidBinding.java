package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.wallet.InvalidCouponListItemView;

/**
 * Only root is kept. Both constructor arguments share one type, and the first becomes root.
 */
public final class CouponListViewItemCompactInvalidBinding implements ViewBinding {
    public final InvalidCouponListItemView root;

    public CouponListViewItemCompactInvalidBinding(InvalidCouponListItemView invalidCouponListItemView, InvalidCouponListItemView itemView) {
        this.root = invalidCouponListItemView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
