/*
 * Installs a height calculation on the slider holder's coupon slider, built by a coupon view
 * factory from the holder and the given item list.
 */
package de.ralmetra.app.android.ui.coupon;

import java.util.ArrayList;

public final class HeightCalculationRunnable implements Runnable {
  public final LegacyCouponsAdapter.CouponSliderViewHolder sliderViewHolder;
  public final ArrayList items;

  public HeightCalculationRunnable(LegacyCouponsAdapter.CouponSliderViewHolder sliderViewHolder, ArrayList items) {
    this.sliderViewHolder = sliderViewHolder;
    this.items = items;
  }

  @Override
  public void run() {
    // A new factory is created on every run instead of being reused.
    sliderViewHolder.couponSlider.setHeightCalculation(new CouponViewFactory(0, sliderViewHolder, items));
  }
}
