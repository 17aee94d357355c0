/*
 * Contract the presenter uses to show the claim result and to show a looked-up coupon by its id.
 */
package de.ralmetra.app.android.ui.lottery.result;

interface LotteryClaimResultView {
    void showCoupon(String couponId);

    void showResult(LotteryClaimResultDisplayModel lotteryClaimResultDisplayModel);
}
