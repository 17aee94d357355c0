/*
 * Operations the participation screen offers: closing, hiding content, toggling loading and retry,
 * and showing data, a fallback, an error fallback or a message.
 */
package de.ralmetra.app.android.ui.lottery.participation;

interface LotteryParticipationDisplay {
    void close();

    void hideContent();

    void setLoading(boolean isLoading);

    void setRetryEnabled(boolean isRetryEnabled);

    void showData(LotteryParticipationPresenter.LotteryParticipationData data);

    void showErrorFallback(LotteryParticipationFallback fallback);

    void showFallback(LotteryParticipationFallback fallback);

    void showMessage(String message);
}
