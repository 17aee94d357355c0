/*
 * Binds a FullScreenImageView to its child views: required lookups fill the shade view, the touch
 * frame and the photo view, and a translation distance is read in pixels. unbind throws on a
 * second call and otherwise clears those three view fields.
 */
package com.lorrilix.core.product.detail.image;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilix.core.views.photo_view.PhotoView;

public class FullScreenImageView_ViewBinding implements Unbinder {
  private FullScreenImageView target;

  @UiThread
  public FullScreenImageView_ViewBinding(FullScreenImageView target) {
    this(target, target);
  }

  @UiThread
  public FullScreenImageView_ViewBinding(FullScreenImageView target, View source) {
    this.target = target;

    target.mShadeView = Utils.findRequiredView(source, R.id.lpi_shade_view, "field 'mShadeView'");
    target.mFrameLyt = Utils.castView(Utils.findRequiredView(source, R.id.lpi_frame_lyt, "field 'mFrameLyt'"), R.id.lpi_frame_lyt, "field 'mFrameLyt'", TouchFrameLayout.class);
    target.mPhotoView = Utils.castView(Utils.findRequiredView(source, R.id.lpi_product_img, "field 'mPhotoView'"), R.id.lpi_product_img, "field 'mPhotoView'", PhotoView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // mTranslation is not reset by unbind; only the view fields are cleared.
    target.mTranslation = res.getDimensionPixelSize(R.dimen.sc_detail_image_translation);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShadeView = null;
    target.mFrameLyt = null;
    target.mPhotoView = null;
  }
}
