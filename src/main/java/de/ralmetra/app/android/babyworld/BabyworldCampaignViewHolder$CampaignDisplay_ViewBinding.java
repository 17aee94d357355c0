/*
 * Butter Knife binding for CampaignDisplay. It fills the campaignView field and attaches debounced
 * click handlers to the campaign view and the add-to-wallet button that call the display's click
 * methods. The bound views are kept so that unbind can remove their listeners, and unbind throws
 * if it is called a second time.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.campaign.CampaignListItemView;

public class BabyworldCampaignViewHolder$CampaignDisplay_ViewBinding implements Unbinder {
  private BabyworldCampaignViewHolder.CampaignDisplay target;

  /**
   * Kept only so that unbind can detach the click listener. The target field alone would be nulled
   * without removing it.
   */
  private View campaignViewRef;

  private View addToWalletButton;

  @UiThread
  public BabyworldCampaignViewHolder$CampaignDisplay_ViewBinding(final BabyworldCampaignViewHolder.CampaignDisplay target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.campaign_view, "field 'campaignView' and method 'onBonusCardClicked'");
    target.campaignView = Utils.castView(view, R.id.campaign_view, "field 'campaignView'", CampaignListItemView.class);
    campaignViewRef = view;
    // The click handler calls back into the target, so the listener must be removed in unbind to
    // stop clicks reaching a released display.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBonusCardClicked();
      }
    });
    // The button is required in the layout but is not stored on the target, because only its click
    // handler is bound.
    view = Utils.findRequiredView(source, R.id.add_to_wallet_button, "method 'onAddOrRemoveButtonClicked'");
    addToWalletButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOrRemoveButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyworldCampaignViewHolder.CampaignDisplay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campaignView = null;

    // Listeners are removed before the references are dropped, since after that the views can no
    // longer be reached.
    campaignViewRef.setOnClickListener(null);
    campaignViewRef = null;
    addToWalletButton.setOnClickListener(null);
    addToWalletButton = null;
  }
}
