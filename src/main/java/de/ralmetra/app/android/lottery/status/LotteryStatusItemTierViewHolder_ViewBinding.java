/*
 * Connects the tier view holder's seven fields to views in its layout by id, and clears them on
 * unbind. The constructor looks up each view and casts it wherever the field type is narrower than
 * View. unbind sets every field to null so the holder stops holding the views.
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

public class LotteryStatusItemTierViewHolder_ViewBinding implements Unbinder {
  private LotteryStatusItemTierViewHolder target;

  @UiThread
  public LotteryStatusItemTierViewHolder_ViewBinding(LotteryStatusItemTierViewHolder target,
      View source) {
    this.target = target;

    // root stays a plain View with no cast, because only its alpha is changed.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView, naming the field in the message.
    target.tierDescription = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_description, "field 'tierDescription'"), R.id.lottery_tier_description, "field 'tierDescription'", TextView.class);
    target.tierHeader = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_header, "field 'tierHeader'"), R.id.lottery_tier_header, "field 'tierHeader'", TextView.class);
    target.tierHeaderDifference = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_header_difference, "field 'tierHeaderDifference'"), R.id.lottery_tier_header_difference, "field 'tierHeaderDifference'", TextView.class);
    target.tierImage = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_image, "field 'tierImage'"), R.id.lottery_tier_image, "field 'tierImage'", ImageView.class);
    target.tierProgress = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_progress, "field 'tierProgress'"), R.id.lottery_tier_progress, "field 'tierProgress'", TextView.class);
    target.tierTitle = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tier_title, "field 'tierTitle'"), R.id.lottery_tier_title, "field 'tierTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryStatusItemTierViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the seven fields set in the constructor is cleared here.
    target.root = null;
    target.tierDescription = null;
    target.tierHeader = null;
    target.tierHeaderDifference = null;
    target.tierImage = null;
    target.tierProgress = null;
    target.tierTitle = null;
  }
}
