/*
 * Connects the product tier view holder's four fields to views in its layout by id, and clears
 * them on unbind. findRequiredView throws if an id is missing, and castView throws if a view is
 * not the declared type.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LotteryStatusItemProductTierViewHolder_ViewBinding implements Unbinder {
  private LotteryStatusItemProductTierViewHolder target;

  @UiThread
  public LotteryStatusItemProductTierViewHolder_ViewBinding(
      LotteryStatusItemProductTierViewHolder target, View source) {
    // target is kept so unbind can clear the same holder later.
    this.target = target;

    target.tierDescription = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_description, "field 'tierDescription'"), R.id.lottery_tier_description, "field 'tierDescription'", TextView.class);
    target.tierHeader = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_header, "field 'tierHeader'"), R.id.lottery_tier_header, "field 'tierHeader'", TextView.class);
    target.tierImage = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_image, "field 'tierImage'"), R.id.lottery_tier_image, "field 'tierImage'", ImageView.class);
    target.tierTitle = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_title, "field 'tierTitle'"), R.id.lottery_tier_title, "field 'tierTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryStatusItemProductTierViewHolder target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references, so the holder cannot be used to bind again.
    target.tierDescription = null;
    target.tierHeader = null;
    target.tierImage = null;
    target.tierTitle = null;
  }
}
