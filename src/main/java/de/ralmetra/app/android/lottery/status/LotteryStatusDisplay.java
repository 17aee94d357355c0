/*
 * Callbacks through which the status presenter drives the status screen: content, fallback,
 * loading, mode and quitting.
 */
package de.ralmetra.app.android.lottery.status;

@SuppressWarnings("unused")
public interface LotteryStatusDisplay {

    void showContent(LotteryStatusDisplayModel displayModel);

    void showFallback(LotteryStatusFallback lotteryStatusFallback);

    void setLegoMode(boolean lego);

    void quitLottery(String lotteryId);

    void showQuitError();

    void setLoading(boolean loading);
}
