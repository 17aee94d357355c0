/*
 * Connects the header view holder's fields to views in the item layout by id, and clears them
 * again on unbind. The constructor looks up each bound view in the source view and casts it
 * wherever the field type is narrower than View. unbind sets each field to null so the holder no
 * longer holds the views.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LotteryStatusHeaderItemViewHolder_ViewBinding implements Unbinder {
  private LotteryStatusHeaderItemViewHolder target;

  @UiThread
  public LotteryStatusHeaderItemViewHolder_ViewBinding(
      LotteryStatusHeaderItemViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // found has another type; both name the field in the message. This view needs no cast because
    // its field is a plain View.
    target.finishedOverlay = Utils.findRequiredView(source, R.id.lottery_finished_overlay, "field 'finishedOverlay'");
    target.lotteryHeaderFrame = Utils.castView(Utils.findRequiredView(source, R.id.lottery_header_frame, "field 'lotteryHeaderFrame'"), R.id.lottery_header_frame, "field 'lotteryHeaderFrame'", LinearLayout.class);
    target.lotteryHeaderTitle = Utils.castView(Utils.findRequiredView(source, R.id.lottery_header_title, "field 'lotteryHeaderTitle'"), R.id.lottery_header_title, "field 'lotteryHeaderTitle'", TextView.class);
    target.lotteryImage = Utils.castView(Utils.findRequiredView(source, R.id.lottery_image, "field 'lotteryImage'"), R.id.lottery_image, "field 'lotteryImage'", ImageView.class);
    target.lotteryPoints = Utils.castView(Utils.findRequiredView(source, R.id.lottery_points, "field 'lotteryPoints'"), R.id.lottery_points, "field 'lotteryPoints'", TextView.class);
    target.lotteryValidity = Utils.castView(Utils.findRequiredView(source, R.id.lottery_validity, "field 'lotteryValidity'"), R.id.lottery_validity, "field 'lotteryValidity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryStatusHeaderItemViewHolder target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, in the same set of six.
    target.finishedOverlay = null;
    target.lotteryHeaderFrame = null;
    target.lotteryHeaderTitle = null;
    target.lotteryImage = null;
    target.lotteryPoints = null;
    target.lotteryValidity = null;
  }
}
