/*
 * Callbacks the presenter uses to push content, the loading state and error placeholders to the
 * screen.
 */
package de.ralmetra.app.android.lottery.claim;

public interface LotteryClaimDisplay {

    void showDisplayModel(LotteryClaimDisplayModel displayModel);

    void showLoading(boolean isLoading);

    void showFallback(LotteryClaimFallback lotteryClaimFallback);
}
