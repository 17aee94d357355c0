/*
 * Supplier for the subscribe dialog. Action 0 returns the fragment's privacy policy and any other
 * action returns its participation conditions, both read through static accessors on
 * CampaignSubscribeDialogFragment.
 */
package de.ralmetra.app.android.ui.campaign;

import kotlin.jvm.functions.Function0;

public final class SubscribeDialogLambda implements Function0 {
   public final int action;
   public final CampaignSubscribeDialogFragment fragment;

   public SubscribeDialogLambda(CampaignSubscribeDialogFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.action) {
      case 0:
         result = CampaignSubscribeDialogFragment.getPrivacyPolicy(this.fragment);
         break;
      default:
         result = CampaignSubscribeDialogFragment.getParticipationConditions(this.fragment);
      }

      return result;
   }
}
