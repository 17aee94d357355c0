/*
 * Maps values in RxJava streams over a CouponManager, in two modes chosen by kind. Kind 0 saves a
 * CouponDto and yields a Completable. Any other kind looks up a coupon by id string in the
 * manager's repository.
 */
package app.coupon.lottery;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.app.web.coupon.model.CouponDto;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromSingle;

public final class CouponRequestFunction implements Function {
	// Selects which mapping apply() performs.
	public final int kind;
	public final CouponManager couponManager;

	public CouponRequestFunction(CouponManager couponManager, int kind) {
		this.kind = kind;
		this.couponManager = couponManager;
	}

	@Override
	public final Object apply(Object obj) {
		switch (kind) {
			case 0:
				CouponDto couponDto = (CouponDto) obj;
				// Wrapping the save Single in CompletableFromSingle discards its result, so
				// downstream sees only success or failure of the save.
				return new CompletableFromSingle(this.couponManager.getCouponManagerCompat().saveCouponSync(couponDto));
			default:
				String couponId = (String) obj;
				return CouponRepositoryKt.rxGetCouponById(this.couponManager.getCouponRepository(), couponId);
		}
	}
}
