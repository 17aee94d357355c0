/*
 * Operations the participation presenter calls on its screen: loading state, the profile fallback
 * and its error, the loaded coupon data, the submit button, messages, progress and closing.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFallback;

interface DorriLiaParticipationDisplay {
    void setLoading(boolean loading);

    void showFallback(LotteryParticipationFallback fallback);

    void showFallbackError(LotteryParticipationFallback fallback);

    void showData(DorriLiaParticipationPresenter.DorriLiaParticipationData data);

    void setSubmitEnabled(boolean enabled);

    void close();

    void hideProgress();

    void showMessage(String message);
}
