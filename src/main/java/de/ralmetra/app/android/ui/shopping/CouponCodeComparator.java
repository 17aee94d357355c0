package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.models.coupon.Coupon;

import java.util.Comparator;

/**
 * Orders coupons by the natural String order of code (a coupon's code is its EAN, as in
 * business.coupon.MatchingCouponStatus). A null code throws.
 */
public final class CouponCodeComparator implements Comparator { @Override public final int compare(Object first, Object second) { Coupon focus = (Coupon)first; Coupon other = (Coupon)second; return focus.getEan().compareTo(other.getEan()); }}
