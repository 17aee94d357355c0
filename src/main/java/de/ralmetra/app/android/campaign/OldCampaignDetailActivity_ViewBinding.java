/*
 * Extends the base coupon detail binding with four campaign fields. The constructor lets the
 * superclass bind its own views from the same source first, then looks up each required view by id
 * and casts it. unbind clears this class's fields and target before delegating to the superclass,
 * and throws if it is called twice.
 */
package de.ralmetra.app.android.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.BaseCouponDetailActivity_ViewBinding;

public class OldCampaignDetailActivity_ViewBinding extends BaseCouponDetailActivity_ViewBinding {
  /**
   * Kept apart from the superclass's own target reference and nulled on unbind.
   */
  private OldCampaignDetailActivity target;

  @UiThread
  public OldCampaignDetailActivity_ViewBinding(OldCampaignDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has the wrong class.
    target.babyworldLogo = Utils.castView(Utils.findRequiredView(source, R.id.babyworld_icon, "field 'babyworldLogo'"), R.id.babyworld_icon, "field 'babyworldLogo'", ImageView.class);
    target.callOutNewView = Utils.castView(Utils.findRequiredView(source, R.id.callout_new_view, "field 'callOutNewView'"), R.id.callout_new_view, "field 'callOutNewView'", TextView.class);
    target.campaignStatusView = Utils.castView(Utils.findRequiredView(source, R.id.campaign_status, "field 'campaignStatusView'"), R.id.campaign_status, "field 'campaignStatusView'", CampaignStatusView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OldCampaignDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyworldLogo = null;
    target.callOutNewView = null;
    target.campaignStatusView = null;
    target.toolbar = null;

    // Superclass unbind runs last, after this binding's fields are cleared.
    super.unbind();
  }
}
