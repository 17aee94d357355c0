/*
 * Butter Knife binding for BabyworldCampaignViewHolder. It looks up the required campaign ViewStub
 * by id and stores it in the holder's field, and unbind nulls that field and throws if the binding
 * was already cleared.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldCampaignViewHolder_ViewBinding implements Unbinder {
  private BabyworldCampaignViewHolder target;

  @UiThread
  public BabyworldCampaignViewHolder_ViewBinding(BabyworldCampaignViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the layout has no campaign_stub, or if the view with that id is not a
    // ViewStub.
    target.campaignStub = Utils.castView(Utils.findRequiredView(source, R.id.campaign_stub, "field 'campaignStub'"), R.id.campaign_stub, "field 'campaignStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyworldCampaignViewHolder target = this.target;
    // Because the target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campaignStub = null;
  }
}
