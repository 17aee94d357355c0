/*
 * Compose content lambda that draws the progress bar for one campaign from its progressInPercent,
 * or skips the group when the composer decides it need not run.
 */
package de.ralmetra.app.android.ui.campaign;

import androidx.compose.runtime.Composer;

import de.ralmetra.app.android.models.campaign.Campaign;
import de.ralmetra.app.feature.campaign.ui.ProgressBarWithGoalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CampaignProgressBarLambda implements Function2 {
   public final Campaign campaign;

   public CampaignProgressBarLambda(Campaign campaign) {
      this.campaign = campaign;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      int stable = CampaignDetailAdapter.HeaderViewHolder.$stable;
      // When the low two bits of changed equal 2, shouldExecute may let the composer skip. Any
      // other value in those bits forces the bar to be drawn.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         int progress = this.campaign.progressInPercent;
         ProgressBarWithGoalKt.drawProgressBar(progress, progress, null, null, composer, 0, 12);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
