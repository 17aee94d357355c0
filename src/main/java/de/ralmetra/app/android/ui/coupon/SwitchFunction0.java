/*
 * Returns a result chosen by the variant. Variant 0 and the default clear the animating flag on a
 * coupon holder or a list item view and return Unit. Variant 1 builds a product-slider tracking
 * behaviour for a coupon details fragment.
 */
package de.ralmetra.app.android.ui.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SwitchFunction0 implements Function0 {
  public final int variant;

  public final Object target;

  public SwitchFunction0(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0: {
        BaseCouponsAdapter.BaseCouponViewHolder holder = (BaseCouponsAdapter.BaseCouponViewHolder) this.target;
        // Clearing this flag lets the wallet-toggle click on this holder act again, since that
        // click is skipped while it is set.
        holder.isAnimating = false;
        return Unit.INSTANCE;
      }
      case 1: {
        CouponDetailsFragment fragment = (CouponDetailsFragment) this.target;

        // A new behaviour object is returned on every invocation.
        return new CouponDetailsFragment$productSliderTrackingBehavior$2$1(fragment);
      }
      default: {
        CouponListItemView itemView = (CouponListItemView) this.target;
        itemView.isAnimating = false;
        return Unit.INSTANCE;
      }
    }}
}
