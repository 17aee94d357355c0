/*
 * Looks up six views of a tier row, five text views and one image view, and assigns them to a
 * LotteryStatusItemTierViewHolder. The constructor resolves all of them at once and fails on the
 * first missing id or wrong type, naming the field. unbind sets each field back to null and throws
 * IllegalStateException if the binding was already cleared.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LotteryStatusTierItemViewBinder$LotteryStatusItemTierViewHolder_ViewBinding implements Unbinder {
  private LotteryStatusTierItemViewBinder.LotteryStatusItemTierViewHolder target;

  public LotteryStatusTierItemViewBinder$LotteryStatusItemTierViewHolder_ViewBinding(LotteryStatusTierItemViewBinder.LotteryStatusItemTierViewHolder target,
      View source) {
    this.target = target;

    target.tierDescription = Utils.findRequiredViewAsType(source, R.id.lottery_tier_description, "field 'tierDescription'", TextView.class);
    target.tierHeader = Utils.findRequiredViewAsType(source, R.id.lottery_tier_header, "field 'tierHeader'", TextView.class);
    target.tierHeaderDifference = Utils.findRequiredViewAsType(source, R.id.lottery_tier_header_difference, "field 'tierHeaderDifference'", TextView.class);
    target.tierImage = Utils.findRequiredViewAsType(source, R.id.lottery_tier_image, "field 'tierImage'", ImageView.class);
    target.tierProgress = Utils.findRequiredViewAsType(source, R.id.lottery_tier_progress, "field 'tierProgress'", TextView.class);
    target.tierTitle = Utils.findRequiredViewAsType(source, R.id.lottery_tier_title, "field 'tierTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryStatusTierItemViewBinder.LotteryStatusItemTierViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the exception above
    // instead of running a second pass.
    this.target = null;

    target.tierDescription = null;
    target.tierHeader = null;
    target.tierHeaderDifference = null;
    target.tierImage = null;
    target.tierProgress = null;
    target.tierTitle = null;
  }
}
