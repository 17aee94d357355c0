/*
 * Coupon list row that keeps all CouponListItemView behaviour and only supplies
 * R.layout.coupon_view as its layout resource.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.util.AttributeSet;

import de.ralmetra.app.android.R;

public class BabyworldCouponListItemView extends CouponListItemView {

    public BabyworldCouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_view;
    }
}
