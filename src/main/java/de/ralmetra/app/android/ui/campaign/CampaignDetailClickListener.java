/*
 * Click listener for the campaign detail screen. Action 0 navigates up through the fragment's
 * NavController, and any other action value asks the fragment's view model to load its view state
 * again.
 */
package de.ralmetra.app.android.ui.campaign;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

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
         FragmentKt.findNavController(this.fragment).navigateUp();
         break;
      default:
         this.fragment.getViewModel().loadViewState();
      }

   }
}
