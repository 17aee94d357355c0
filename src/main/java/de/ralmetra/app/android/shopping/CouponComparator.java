package de.ralmetra.app.android.shopping;

import de.ralmetra.app.android.business.dao.model.Coupon;

import java.util.Comparator;

/**
 * Orders coupons by priority, highest first, as the current version orders the wallet's coupons
 * ("order by priority desc"). WalletManager sorts each wallet group with it.
 */
public final class CouponComparator implements Comparator<Coupon> {

    public static final CouponComparator INSTANCE = new CouponComparator();

    private CouponComparator() {
    }

    @Override
    public int compare(final Coupon first, final Coupon second) {
        return Long.compare(second.getPriority(), first.getPriority());
    }
}
