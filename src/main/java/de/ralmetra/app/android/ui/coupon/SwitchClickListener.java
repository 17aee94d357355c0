/*
 * Runs one of three click actions, chosen by the variant, on a target of the matching type.
 * Variant 0 activates search on a search holder's adapter. Variant 1 toggles a coupon holder's
 * model in the wallet. Any other value navigates from the target view to the default cart
 * destination.
 */
package de.ralmetra.app.android.ui.coupon;

import android.view.View;

import androidx.navigation.Navigation;

import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;

public final class SwitchClickListener implements View.OnClickListener {
  public final int variant;

  public final Object target;

  public SwitchClickListener(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final void onClick(View clickedView) {
    switch (variant) {
      case 0: {
        LegacyCouponsAdapter adapter = ((LegacyCouponsAdapter.SearchCouponsViewHolder) this.target).adapter;
        LegacyCouponsAdapter.activateSearch(adapter);
        return;
      }
      case 1: {
        BaseCouponsAdapter.BaseCouponViewHolder holder = (BaseCouponsAdapter.BaseCouponViewHolder) this.target;
        CouponDisplayModel model = holder.model;
        // Ignored while the holder animates or has no bound model, so a tap during the toggle
        // animation does not toggle a second time.
        if (model != null && !holder.isAnimating) {
          holder.presenter.toggleCouponInWallet(model, holder.getContext());
        }
        return;
      }
      default: {
        CouponsFragment.Companion companion = CouponsFragment.companion;
        View view = (View) this.target;

        // The nav controller is found from the stored target view, not from clickedView.
        NavigationExtKt.navigateSafely$default(Navigation.findNavController(view), DefaultMenuConfigurator.Directions.toCartDefault(), null, 6);
      }
    }
  }
}
