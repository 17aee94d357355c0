/*
 * Final class with no members, so it offers nothing to call.
 */
package de.ralmetra.app.android.business.coupon;

public final class CouponFactoryKt {

}
