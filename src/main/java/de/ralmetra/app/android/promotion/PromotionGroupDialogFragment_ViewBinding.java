/*
 * Connects PromotionGroupDialogFragment's product slider to its view. It also routes clicks on the
 * close and more views to the fragment's close and showMore methods. unbind removes both listeners
 * and drops every reference it set.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public final class PromotionGroupDialogFragment_ViewBinding implements Unbinder {
  private PromotionGroupDialogFragment target;

  /**
   * The clickable views are kept in fields so unbind can detach their listeners.
   */
  private View closeView;

  private View moreView;

  @UiThread
  public PromotionGroupDialogFragment_ViewBinding(final PromotionGroupDialogFragment fragment, View source) {
    this.target = fragment;

    fragment.productSlider = Utils.castView(Utils.findRequiredView(source, R.id.productSlider, "field 'productSlider'"), R.id.productSlider, "field 'productSlider'", ProductSlider.class);
    closeView = Utils.findRequiredView(source, R.id.close, "method 'close'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // triggers close only once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.close();
      }
    });
    moreView = Utils.findRequiredView(source, R.id.more, "method 'showMore'");
    moreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.showMore();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionGroupDialogFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSlider = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through their click callbacks.
    closeView.setOnClickListener(null);
    closeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
