/*
 * Receives the coupon emitted by the presenter's lookup and passes the coupon's id to the
 * presenter's current view so the view can show it.
 */
package de.ralmetra.app.android.ui.lottery.result;

import de.ralmetra.app.android.models.coupon.Coupon;

import io.reactivex.functions.Consumer;

import java.util.Optional;

public final class CouponResultConsumer implements Consumer<Optional<Coupon>> {

    public final LotteryClaimResultPresenter presenter;

    public CouponResultConsumer(LotteryClaimResultPresenter lotteryClaimResultPresenter) {
        this.presenter = lotteryClaimResultPresenter;
    }

    @Override
    public void accept(Optional<Coupon> optional) {
        ((LotteryClaimResultView) this.presenter.display).showCoupon(((Coupon) optional.get()).getId());
    }
}
