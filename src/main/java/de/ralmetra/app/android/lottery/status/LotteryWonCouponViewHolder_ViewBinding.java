/*
 * Connects a LotteryWonCouponViewHolder to its layout. The constructor finds the coupon view,
 * stores it in the holder's couponListItemView field and sends its clicks to the holder's onClick.
 * unbind undoes both steps, and it may run only once after construction.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.CouponListItemView;

public final class LotteryWonCouponViewHolder_ViewBinding implements Unbinder {
  private LotteryWonCouponViewHolder target;

  private View couponView;

  @UiThread
  public LotteryWonCouponViewHolder_ViewBinding(final LotteryWonCouponViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'couponListItemView' and method 'onClick'");
    target.couponListItemView = Utils.castView(view, R.id.coupon_view, "field 'couponListItemView'", CouponListItemView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LotteryWonCouponViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of calling
    // setOnClickListener on a cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponListItemView = null;

    couponView.setOnClickListener(null);
    couponView = null;
  }
}
