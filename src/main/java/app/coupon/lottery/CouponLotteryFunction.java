/*
 * Maps values in coupon lottery streams. Kind 0 turns a Coupon into its coupon code, and any other
 * kind turns a coupon code string into a lottery cache key.
 */
package app.coupon.lottery;

import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.models.coupon.Coupon;

import java.util.function.Function;

public final class CouponLotteryFunction implements Function {
	// Selects which mapping apply() performs.
	public final int kind;

	public CouponLotteryFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object apply(Object obj) {
		switch (kind) {
			case 0:
				return ((Coupon) obj).couponCode;
			// Every kind other than 0 lands here, so the input must be a String.
			default:
				String couponCode = (String) obj;
				return LotteryManager.toCacheKey(couponCode);
		}
	}
}
