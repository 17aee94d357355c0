/*
 * Connects the eight view fields of a CampaignListItemView to child views found in a source view,
 * and clears them again. The constructor looks up each id, requires it to be present, casts it to
 * the field's type and assigns it. unbind nulls the same fields and works only once per binding.
 */
package de.ralmetra.app.android.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

import me.grantland.widget.AutofitTextView;

public class CampaignListItemView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CampaignListItemView target;

  @UiThread
  public CampaignListItemView_ViewBinding(CampaignListItemView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the given class; the quoted string names the field in those errors.
    target.babyworldIcon = Utils.castView(Utils.findRequiredView(source, R.id.babyworld_icon, "field 'babyworldIcon'"), R.id.babyworld_icon, "field 'babyworldIcon'", ImageView.class);
    target.brandLogoImageView = Utils.castView(Utils.findRequiredView(source, R.id.brandlogo_name, "field 'brandLogoImageView'"), R.id.brandlogo_name, "field 'brandLogoImageView'", ImageView.class);
    target.brandTextView = Utils.castView(Utils.findRequiredView(source, R.id.brandtext, "field 'brandTextView'"), R.id.brandtext, "field 'brandTextView'", TextView.class);
    // Declared as a plain View, so no cast step is needed.
    target.callOutNewView = Utils.findRequiredView(source, R.id.callout_new_view, "field 'callOutNewView'");
    target.campaignImageView = Utils.castView(Utils.findRequiredView(source, R.id.campaign_image, "field 'campaignImageView'"), R.id.campaign_image, "field 'campaignImageView'", ImageView.class);
    target.campaignStatusView = Utils.castView(Utils.findRequiredView(source, R.id.campaign_status, "field 'campaignStatusView'"), R.id.campaign_status, "field 'campaignStatusView'", CampaignStatusView.class);
    target.campaignTitleView = Utils.castView(Utils.findRequiredView(source, R.id.campaign_title, "field 'campaignTitleView'"), R.id.campaign_title, "field 'campaignTitleView'", TextView.class);
    target.validUntilView = Utils.castView(Utils.findRequiredView(source, R.id.valid_until_text, "field 'validUntilView'"), R.id.valid_until_text, "field 'validUntilView'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    CampaignListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind throw at the check above.
    this.target = null;

    target.babyworldIcon = null;
    target.brandLogoImageView = null;
    target.brandTextView = null;
    target.callOutNewView = null;
    target.campaignImageView = null;
    target.campaignStatusView = null;
    target.campaignTitleView = null;
    target.validUntilView = null;
  }
}
