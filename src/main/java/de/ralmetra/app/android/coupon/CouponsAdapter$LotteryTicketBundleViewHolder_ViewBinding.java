/*
 * Connects a LotteryTicketBundleViewHolder to its item layout. The constructor looks up six
 * required child views by id, casts each to its field's type, and puts debounced click listeners
 * on two more views that both call onActionButtonClicked. unbind undoes this: it nulls the
 * holder's fields and detaches both listeners. The constructor must have run before unbind, which
 * uses the stored views without null checks. unbind works only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public final class CouponsAdapter$LotteryTicketBundleViewHolder_ViewBinding
    implements Unbinder {
  /**
   * Kept so unbind can clear the holder's fields. unbind sets it to null, and that null also marks
   * the binding as already cleared.
   */
  private CouponsAdapter.LotteryTicketBundleViewHolder target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on this view.
   */
  private View lotteryActionView;

  /**
   * Same purpose as lotteryActionView, for the coupon card view.
   */
  private View lotteryCouponView;

  @UiThread
  public CouponsAdapter$LotteryTicketBundleViewHolder_ViewBinding(
      final CouponsAdapter.LotteryTicketBundleViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, and the
    // quoted description names the field in its error message. castView then checks that the view
    // has the field's type.
    view = Utils.findRequiredView(source, R.id.background_image, "field 'backgroundImage'");
    target.backgroundImage = Utils.castView(view, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lottery_description, "field 'descriptionTextView'");
    target.descriptionTextView = Utils.castView(view, R.id.lottery_description, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_lottery_description, "field 'groupLotteryDescription'");
    target.groupLotteryDescription = Utils.castView(view, R.id.group_lottery_description, "field 'groupLotteryDescription'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.lottery_image, "field 'lotteryImage'");
    target.lotteryImage = Utils.castView(view, R.id.lottery_image, "field 'lotteryImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lottery_title, "field 'lotteryTitle'");
    target.lotteryTitle = Utils.castView(view, R.id.lottery_title, "field 'lotteryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lottery_validity, "field 'lotteryValidityText'");
    target.lotteryValidityText = Utils.castView(view, R.id.lottery_validity, "field 'lotteryValidityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lottery_action, "method 'onActionButtonClicked'");
    lotteryActionView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely. The holder also
    // passes the click through its own BlockingClickAction, so a click must pass both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClicked(p0);
      }
    });
    // The whole coupon card and the action button share one handler, so tapping either one has the
    // same effect.
    view = Utils.findRequiredView(source, R.id.lottery_coupon_view, "method 'onActionButtonClicked'");
    lotteryCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsAdapter.LotteryTicketBundleViewHolder target = this.target;
    // A second unbind, or an unbind after clearing, ends here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.descriptionTextView = null;
    target.groupLotteryDescription = null;
    target.lotteryImage = null;
    target.lotteryTitle = null;
    target.lotteryValidityText = null;

    // Removing the listeners drops the anonymous classes' hold on target, which the field nulling
    // alone would leave in place.
    lotteryActionView.setOnClickListener(null);
    lotteryActionView = null;
    lotteryCouponView.setOnClickListener(null);
    lotteryCouponView = null;
  }
}
