package de.ralmetra.app.android.ui.campaign;

import androidx.navigation.ActionOnlyNavDirections;

public class CampaignDetailFragmentDirections {
   /**
    * Carries only the action id and no arguments, so the destination receives an empty argument
    * bundle.
    */
   public static ActionOnlyNavDirections navigateUpAction() {
      return new ActionOnlyNavDirections(2131363684);
   }
}
