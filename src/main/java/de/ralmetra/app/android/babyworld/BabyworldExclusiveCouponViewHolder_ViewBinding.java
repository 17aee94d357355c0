/*
 * Binds the coupon view field of the exclusive-coupon holder and connects two click targets.
 * Tapping the coupon view calls onCouponClicked, and the add-to-wallet button calls
 * onAddOrRemoveButtonClicked. Both listeners debounce repeated taps. Unbind clears the field and
 * both listeners, and it throws if it has already run.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.BabyworldCouponListItemView;

public class BabyworldExclusiveCouponViewHolder_ViewBinding implements Unbinder {
  private BabyworldExclusiveCouponViewHolder target;

  private View couponView;

  private View addToWalletButtonView;

  public BabyworldExclusiveCouponViewHolder_ViewBinding(final BabyworldExclusiveCouponViewHolder target,
                                                        View source) {
    this.target = target;

    View view;
    // The coupon view is both a bound field and a click target, so one lookup feeds both, and
    // castView checks it against the custom view class.
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'babyworldCouponListItemView' and method 'onCouponClicked'");
    target.babyworldCouponListItemView = Utils.castView(view, R.id.coupon_view, "field 'babyworldCouponListItemView'", BabyworldCouponListItemView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponClicked();
      }
    });
    // The wallet button gets no field; only the reference in addToWalletButtonView is kept, so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.add_to_wallet_button, "method 'onAddOrRemoveButtonClicked'");
    addToWalletButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOrRemoveButtonClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared, so its field can
    // still be nulled.
    final BabyworldExclusiveCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyworldCouponListItemView = null;

    couponView.setOnClickListener(null);
    couponView = null;
    addToWalletButtonView.setOnClickListener(null);
    addToWalletButtonView = null;
  }
}
