/*
 * Assigns the five bound fields of a CampaignStatusView from a source view and clears them on
 * unbind. Each lookup throws if its id is absent or, for typed fields, if the view is of the wrong
 * class. unbind may run once; a second call throws because target is already null.
 */
package de.ralmetra.app.android.campaign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class CampaignStatusView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as spent.
   */
  private CampaignStatusView target;

  @UiThread
  public CampaignStatusView_ViewBinding(CampaignStatusView target, View source) {
    this.target = target;

    target.addToWalletButton = Utils.castView(Utils.findRequiredView(source, R.id.add_to_wallet_button, "field 'addToWalletButton'"), R.id.add_to_wallet_button, "field 'addToWalletButton'", Button.class);
    // bonusReached is a plain View, so it skips the cast.
    target.bonusReached = Utils.findRequiredView(source, R.id.campaign_bonus_reached, "field 'bonusReached'");
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.campaign_description, "field 'description'"), R.id.campaign_description, "field 'description'", TextView.class);
    target.presentImageView = Utils.castView(Utils.findRequiredView(source, R.id.present_image, "field 'presentImageView'"), R.id.present_image, "field 'presentImageView'", ImageView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.campaign_progress, "field 'progressBar'"), R.id.campaign_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.addToWalletButton = null;
    target.bonusReached = null;
    target.description = null;
    target.presentImageView = null;
    target.progressBar = null;
  }
}
