/*
 * Base for coupon list item views: a FrameLayout implementing CouponItemView that holds the
 * add-to-wallet button and requires subclasses to report and refresh an item's status.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.RalmetraButton;

public abstract class BaseCouponListViewItem extends FrameLayout implements CouponItemView {

    @BindView(R.id.add_to_wallet_button)
    protected RalmetraButton addToWalletButton;

    public BaseCouponListViewItem(Context context) {
        super(context);
    }

    public BaseCouponListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCouponListViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reports whether the given item's status is shown in this view.
     */
    public abstract boolean isStatusVisible(CouponItem couponItem);

    /**
     * Refreshes only the status-related parts of the view for the given item.
     */
    public abstract void updateStatus(CouponItem couponItem);
}
