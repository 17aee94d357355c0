/*
 * Dagger field injector for LotteryClaimResultActivity. injectMembers takes one Picasso from the
 * provider per call and assigns it through injectPicasso. The static injectCouponManager writes
 * the couponManager field of a LotteryClaimResultPresenter and is not called from injectMembers.
 */
package de.ralmetra.app.android.lottery.result;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.coupon.CouponManager;

@DaggerGenerated
public final class LotteryClaimResultActivity_MembersInjector implements MembersInjector<LotteryClaimResultActivity> {
	private final Provider<Picasso> picassoProvider;

	public LotteryClaimResultActivity_MembersInjector(Provider<Picasso> picassoProvider) {
		this.picassoProvider = picassoProvider;
	}

	/**
	 * Each call builds a new injector around the given provider.
	 */
	public static MembersInjector<LotteryClaimResultActivity> create(Provider<Picasso> picassoProvider) {
		return new LotteryClaimResultActivity_MembersInjector(picassoProvider);
	}

	@Override
	public void injectMembers(LotteryClaimResultActivity instance) {
		// The provider is asked on every injection, so an unscoped binding gives each activity its
		// own Picasso.
		injectPicasso(instance, picassoProvider.get());
	}

	@InjectedFieldSignature("de.ralmetra.app.android.lottery.result.LotteryClaimResultPresenter.couponManager")
	public static void injectCouponManager(LotteryClaimResultPresenter presenter, CouponManager couponManager) {
		presenter.couponManager = couponManager;
	}

	@InjectedFieldSignature("de.ralmetra.app.android.lottery.result.LotteryClaimResultActivity.picasso")
	public static void injectPicasso(LotteryClaimResultActivity activity, Picasso picasso) {
		activity.picasso = picasso;
	}
}
