/*
 * Handles a click on a coupon list row in one of two ways, chosen by the variant given at
 * construction. Variant 0 toggles the coupon into or out of the wallet and tracks it as seen or
 * activated beforehand. Any other variant tracks a redemption, then either handles an exclusive
 * coupon or opens the coupon's details. Tracking is skipped whenever the row has no tracking
 * behaviour.
 */
package de.ralmetra.app.android.ui.coupon;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.main.ShowProfileEvent;
import de.ralmetra.app.android.ui.shared.ErrorHandler;
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior;
import de.ralmetra.tracking.models.EmptyTrackingContext;

import java.util.function.Consumer;

public final class CouponClickListener implements View.OnClickListener {
  /**
   * 0 selects the wallet toggle; every other value selects the redeem-and-open path.
   */
  public final int variant;

  public final CouponListItemView view;
  public final CouponDisplayModel model;

  public CouponClickListener(CouponListItemView view, CouponDisplayModel model, int variant) {
    this.variant = variant;
    this.view = view;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    switch (variant) {
      case 0: {
        CouponDisplayModel coupon = this.model;
        CouponListItemView itemView = this.view;
        // A click during an animation is ignored completely, so neither tracking nor a toggle
        // happens until the animation ends.
        if (!itemView.isAnimating()) {
          CouponTrackingBehavior trackingBehaviour = itemView.getTrackingBehaviour();
          if (trackingBehaviour != null) {
            // The tracked event follows the state before the toggle: a coupon already in the
            // wallet counts as seen, and one not yet in it counts as activated.
            if (coupon.isInWallet) {
              trackingBehaviour.trackCouponSeen(coupon, EmptyTrackingContext.Companion.getEMPTY());
            } else {
              trackingBehaviour.trackCouponActivated(coupon, EmptyTrackingContext.Companion.getEMPTY());
            }
          }

          itemView.getPresenter().toggleCouponInWallet(coupon, itemView.getContext());
        }
        return;
      }
      default: {
        CouponDisplayModel coupon = this.model;
        CouponListItemView itemView = this.view;
        CouponTrackingBehavior trackingBehaviour = itemView.getTrackingBehaviour();
        if (trackingBehaviour != null) {
          trackingBehaviour.trackCouponRedeemed(coupon, EmptyTrackingContext.Companion.getEMPTY());
        }

        Context context = itemView.getContext();
        // With no context or no model, only the redemption above is tracked, and a generic error
        // is shown instead.
        if (context != null && coupon != null) {
          // An exclusive coupon never opens details: a logged-in user is sent to the profile
          // through the event bus, and anyone else gets a short teaser toast.
          if (coupon.showAsExclusive()) {
            // A missing presenter is handled the same way as a logged-out user.
            if (itemView.getPresenter() != null && itemView.getPresenter().walletManager.accountInfo.isLoggedIn()) {
              EventBus.getDefault().post(new ShowProfileEvent());
            } else {
              Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.coupon_exlusive_teaser_detail), Toast.LENGTH_SHORT).show();
            }
          } else {
            // The row's optional listener is told about the coupon before the details direction
            // for its id is posted.
            Consumer onCouponClickedListener = itemView.onCouponClickedListener;
            if (onCouponClickedListener != null) {
              onCouponClickedListener.accept(coupon);
            }
            // The coupon details by id (MainNavigationController has no showCouponDetails).
            MainNavigationController.Companion.postDirections(new MainNavDirections.ToCouponDetails().setId(coupon.getCouponId()));
          }
        } else {
          ErrorHandler.INSTANCE.showError(context);
        }
      }
    }}
}
