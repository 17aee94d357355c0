/*
 * Binds and releases the product slider field of a PromotionCategoryViewHolder, which is looked up
 * by its slider id in the item view.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PromotionOverviewAdapter$PromotionCategoryViewHolder_ViewBinding implements Unbinder {
  private PromotionOverviewAdapter.PromotionCategoryViewHolder target;

  @UiThread
  public PromotionOverviewAdapter$PromotionCategoryViewHolder_ViewBinding(
      PromotionOverviewAdapter.PromotionCategoryViewHolder target, View source) {
    this.target = target;

    // A missing slider view, or one of another class, fails here with an exception that names
    // productSlider.
    target.productSlider = Utils.castView(Utils.findRequiredView(source, R.id.slider, "field 'productSlider'"), R.id.slider, "field 'productSlider'", ProductSlider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionOverviewAdapter.PromotionCategoryViewHolder target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSlider = null;
  }
}
