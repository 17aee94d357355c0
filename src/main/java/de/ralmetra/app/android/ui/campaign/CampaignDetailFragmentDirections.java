/*
 * Supplies the argument-less navigation action with id R.id.to_home for the campaign detail
 * screen.
 */
package de.ralmetra.app.android.ui.campaign;

import androidx.navigation.ActionOnlyNavDirections;
import de.ralmetra.app.android.R;

public class CampaignDetailFragmentDirections {
   public static ActionOnlyNavDirections navigateUpAction() {
      return new ActionOnlyNavDirections(R.id.to_home);
   }
}
