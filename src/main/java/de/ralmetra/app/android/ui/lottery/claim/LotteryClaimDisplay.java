/*
 * Callbacks the presenter uses to push the loading state, an error fallback or the claim result to
 * the screen.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import org.jetbrains.annotations.NotNull;

public interface LotteryClaimDisplay {
    void setLoading(boolean isLoading);

    void showFallback(@NotNull LotteryClaimFallback fallback);

    void showResult(@NotNull LotteryClaimDisplayModel model);
}
