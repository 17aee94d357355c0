package de.ralmetra.app.android.ui.campaign;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import kotlin.reflect.KProperty;

/**
 * One listener class serves two buttons, chosen by action. Action 0 navigates through the
 * fragment's nav controller, and any other value reloads the view state.
 */
public final class CampaignDetailClickListener implements View.OnClickListener {
   public final int action;
   public final CampaignDetailFragment fragment;

   public CampaignDetailClickListener(CampaignDetailFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         KProperty[] delegatedProperties = CampaignDetailFragment.$$delegatedProperties;
         FragmentKt.findNavController(this.fragment).e();
         break;
      // Every non-zero action lands here, so a new action value needs its own case above.
      default:
         KProperty[] properties = CampaignDetailFragment.$$delegatedProperties;
         this.fragment.getViewModel().loadViewState();
      }

   }
}
