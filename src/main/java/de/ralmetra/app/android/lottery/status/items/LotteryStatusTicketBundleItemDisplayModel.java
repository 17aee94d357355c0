/*
 * List row of item type 3 that wraps one coupon. Its Lego flag is derived from that coupon rather
 * than stored.
 */
package de.ralmetra.app.android.lottery.status.items;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.LotteryType;

public class LotteryStatusTicketBundleItemDisplayModel implements LotteryStatusItemDisplayModel {

    private final CouponDisplayModel coupon;

    LotteryStatusTicketBundleItemDisplayModel(@NonNull CouponDisplayModel coupon) {
        this.coupon = coupon;
    }

    public CouponDisplayModel getCoupon() {
        return coupon;
    }

    public boolean isLego() {
        // Calling equals on the constant means a null lottery type gives false instead of
        // throwing.
        return LotteryType.Lego.equals(coupon.getLotteryType());
    }

    @Override
    public int itemType() {
        return 3;
    }
}
