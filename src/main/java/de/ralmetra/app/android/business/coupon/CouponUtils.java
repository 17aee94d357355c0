/*
 * Declares a public class with no fields or methods.
 */
package de.ralmetra.app.android.business.coupon;

public class CouponUtils {
}
