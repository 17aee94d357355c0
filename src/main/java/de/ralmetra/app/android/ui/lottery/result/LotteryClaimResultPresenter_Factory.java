package de.ralmetra.app.android.ui.lottery.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LotteryClaimResultPresenter_Factory implements Factory<LotteryClaimResultPresenter> {
    /**
     * The CouponManager passed in is the presenter's only constructor dependency.
     */
    public static LotteryClaimResultPresenter newInstance(CouponManager couponManager) {
        return new LotteryClaimResultPresenter(couponManager);
    }

    @Override
    public final LotteryClaimResultPresenter get() {
        throw null;
    }
}
