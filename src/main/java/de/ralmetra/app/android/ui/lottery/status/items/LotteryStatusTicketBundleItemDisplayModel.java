/*
 * Row model wrapping one CouponDisplayModel for the status list, reported with view type 3, which
 * no other status row uses.
 */
package de.ralmetra.app.android.ui.lottery.status.items;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

public class LotteryStatusTicketBundleItemDisplayModel implements LotteryStatusItemDisplayModel {

    public final CouponDisplayModel coupon;

    public LotteryStatusTicketBundleItemDisplayModel(CouponDisplayModel coupon) {
        this.coupon = coupon;
    }

    @Override
    public final int getViewType() {
        return 3;
    }
}
