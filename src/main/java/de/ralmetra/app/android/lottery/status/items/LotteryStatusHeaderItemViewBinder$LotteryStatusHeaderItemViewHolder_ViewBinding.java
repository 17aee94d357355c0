/*
 * Copies three views from an inflated header row into the matching fields of a
 * LotteryStatusHeaderItemViewHolder and clears them again later. The constructor does every lookup
 * at once against source, and unbind reverses them. Each binding object can be unbound only once.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LotteryStatusHeaderItemViewBinder$LotteryStatusHeaderItemViewHolder_ViewBinding implements Unbinder {
  private LotteryStatusHeaderItemViewBinder.LotteryStatusHeaderItemViewHolder target;

  public LotteryStatusHeaderItemViewBinder$LotteryStatusHeaderItemViewHolder_ViewBinding(LotteryStatusHeaderItemViewBinder.LotteryStatusHeaderItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field name when the id is absent from source
    // or the view has another type.
    target.lotteryImage = Utils.findRequiredViewAsType(source, R.id.lottery_image, "field 'lotteryImage'", ImageView.class);
    target.lotteryPoints = Utils.findRequiredViewAsType(source, R.id.lottery_points, "field 'lotteryPoints'", TextView.class);
    target.lotteryValidity = Utils.findRequiredViewAsType(source, R.id.lottery_validity, "field 'lotteryValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryStatusHeaderItemViewBinder.LotteryStatusHeaderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryImage = null;
    target.lotteryPoints = null;
    target.lotteryValidity = null;
  }
}
