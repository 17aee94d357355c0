/*
 * Binds the overlay's shimmer layout and title text from a view tree and reads six dimension
 * resources into the target's fields. All but the elevation are converted to whole pixels.
 * unbind() clears only the two view fields, so the dimension values stay set, and a second call
 * throws.
 */
package com.lorrilix.core.overlay;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class OverlayLayout_ViewBinding implements Unbinder {
  private OverlayLayout target;

  @UiThread
  public OverlayLayout_ViewBinding(OverlayLayout target) {
    // With no separate source, the overlay searches its own view hierarchy, so its children must
    // already be inflated when this constructor runs.
    this(target, target);
  }

  @UiThread
  public OverlayLayout_ViewBinding(OverlayLayout target, View source) {
    this.target = target;

    target.mShimmerLyt = Utils.castView(Utils.findRequiredView(source, R.id.los_shimmer_layout, "field 'mShimmerLyt'"), R.id.los_shimmer_layout, "field 'mShimmerLyt'", ShimmerFrameLayout.class);
    target.mTitleTxt = Utils.castView(Utils.findRequiredView(source, R.id.lo_title_txt, "field 'mTitleTxt'"), R.id.lo_title_txt, "field 'mTitleTxt'", AppCompatTextView.class);
    // Resources come from the source view's context, so the pixel values follow that context's
    // display density.
    Resources res = source.getContext().getResources();
    target.mClickableMarginEnd = res.getDimensionPixelSize(R.dimen.sc_add_to_cart_layout_clickable_margin);
    target.mOverlayDefaultHeight = res.getDimensionPixelSize(R.dimen.sc_overlay_layout_product_height);
    target.mProductTranslation = res.getDimensionPixelSize(R.dimen.sc_scanned_product_view_translation);
    // getDimension keeps the fractional pixel value for the float elevation, while
    // getDimensionPixelSize, used for the other dimensions, rounds to whole pixels.
    target.mElevation = res.getDimension(R.dimen.sc_quadruple_default_elevation);
    target.mMinMargin = res.getDimensionPixelSize(R.dimen.sc_min_margin);
    target.mDefaultMargin = res.getDimensionPixelSize(R.dimen.sc_default_margin);
  }

  @CallSuper
  @Override
  public void unbind() {
    OverlayLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShimmerLyt = null;
    target.mTitleTxt = null;
  }
}
