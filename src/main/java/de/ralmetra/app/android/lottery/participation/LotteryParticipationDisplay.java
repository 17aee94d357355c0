/*
 * Defines the screen operations that LotteryParticipationActivity implements: finishing or
 * closing, the loading state, enabling participation, and showing content, a dialog, a short-lived
 * participation error or a full-screen fallback.
 */
package de.ralmetra.app.android.lottery.participation;

import androidx.annotation.NonNull;

interface LotteryParticipationDisplay {

    void finishWithResult(int resultCode);

    void setLoading(boolean loading);

    void close();

    void setParticipateEnabled(boolean enabled);

    void showContent(@NonNull LotteryParticipationPresenter.LotteryParticipationData lotteryParticipationData);

    void showParticipationError(LotteryParticipationFallback fallback);

    void showNoPAccountDialog();

    void showFallback(LotteryParticipationFallback fallback);
}
