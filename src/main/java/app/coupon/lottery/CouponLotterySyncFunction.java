/*
 * Turns a Coupon into a Completable that fetches the lottery animation for its code through the
 * held LotteryManager, passing false and the held sync source. toCompletable drops the fetched
 * value, so callers see only completion or error.
 */
package app.coupon.lottery;

import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.business.sync.SyncSource;
import de.ralmetra.app.android.models.coupon.Coupon;

import java.util.function.Function;

public final class CouponLotterySyncFunction implements Function {
	public final LotteryManager lotteryManager;
	public final SyncSource syncSource;

	public CouponLotterySyncFunction(LotteryManager lotteryManager, SyncSource syncSource) {
		this.lotteryManager = lotteryManager;
		this.syncSource = syncSource;
	}

	@Override
	public final Object apply(Object obj) {
		String couponCode = ((Coupon) obj).couponCode;
		return this.lotteryManager.fetchAnimation(couponCode, false, this.syncSource).toCompletable();
	}
}
