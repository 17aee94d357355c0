/*
 * Lists the calls the participation presenter makes on its screen, and
 * DorriLiaParticipationActivity implements them. The interface is package-private, so only this
 * package can see it.
 */
package de.ralmetra.app.android.dorrilia.participation;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.lottery.participation.LotteryParticipationFallback;

/**
 * Dorrilia participation display.
 */
interface DorriLiaParticipationDisplay {

   void showParticipationData(@NonNull DorriLiaParticipationPresenter.DorriLiaParticipationData data);

   void showLoading(boolean visible);

   void close();

   void setParticipateEnabled(boolean enabled);

   /**
    * A fallback can be shown in two ways: as a snackbar over the content or, through
    * showFallbackPlaceholder, as a placeholder that replaces it.
    */
   void showFallbackSnackbar(LotteryParticipationFallback fallback);

   void showNoPAccountDialog();

   void showFallbackPlaceholder(LotteryParticipationFallback fallback);

   /**
    * The activity finishes itself before opening the DorriLia with this id.
    */
   void openDorriLia(@NonNull String bonId);
}
