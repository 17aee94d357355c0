/*
 * Contract for a lottery status screen: callers push the status model, refresh and loading state,
 * a fallback, error messages and quit button visibility through it.
 */
package de.ralmetra.app.android.ui.lottery.status;

import androidx.annotation.NonNull;

public interface LotteryStatusDisplay {

    void showStatus(@NonNull LotteryStatusDisplayModel lotteryStatusDisplayModel);

    void setRefreshing(boolean isLoading);

    void showFallback(@NonNull LotteryStatusFallback lotteryStatusFallback);

    void hideLoading();

    void showError(String message);

    void setQuitVisible(boolean canQuitPuzzle);
}
