/*
 * Binds the offer image and special-offer badge of an OfferImageView by id, and sets its corner
 * radius from a pixel dimension resource. unbind clears both image references and throws if it is
 * called twice.
 */
package com.lorrilix.core.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OfferImageView_ViewBinding implements Unbinder {
  private OfferImageView target;

  @UiThread
  public OfferImageView_ViewBinding(OfferImageView target) {
    // Uses the target as the search root, so both ids must be inside the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public OfferImageView_ViewBinding(OfferImageView target, View source) {
    this.target = target;

    target.mImageView = Utils.castView(Utils.findRequiredView(source, R.id.loiv_offer_img, "field 'mImageView'"), R.id.loiv_offer_img, "field 'mImageView'", AppCompatImageView.class);
    target.mSpecialOfferBadge = Utils.castView(Utils.findRequiredView(source, R.id.loiv_offer_special_badge, "field 'mSpecialOfferBadge'"), R.id.loiv_offer_special_badge, "field 'mSpecialOfferBadge'", AppCompatImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels and gives at least one pixel for any nonzero
    // dimension.
    target.mCornerRadius = res.getDimensionPixelSize(R.dimen.sc_small_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; mCornerRadius keeps its value after unbind.
    target.mImageView = null;
    target.mSpecialOfferBadge = null;
  }
}
