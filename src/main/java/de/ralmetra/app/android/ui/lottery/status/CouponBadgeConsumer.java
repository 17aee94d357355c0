/*
 * Adapts the badge controller to the two-argument BiConsumer shape: each accept call passes the
 * coupon model and its Integer position unchanged to markCouponSeen, and the class holds no state
 * of its own.
 */
package de.ralmetra.app.android.ui.lottery.status;

import de.ralmetra.app.android.ui.coupon.BadgeController;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

import java.util.function.BiConsumer;

public final class CouponBadgeConsumer implements BiConsumer<CouponDisplayModel, Integer> {

    public final BadgeController badgeController;

    public CouponBadgeConsumer(BadgeController badgeController) {
        this.badgeController = badgeController;
    }

    @Override
    public void accept(CouponDisplayModel couponDisplayModel, Integer position) {
        badgeController.markCouponSeen(couponDisplayModel, position);
    }
}
