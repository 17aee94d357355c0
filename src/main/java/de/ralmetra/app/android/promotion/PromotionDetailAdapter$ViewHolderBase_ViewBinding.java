/*
 * Binds a PromotionDetailAdapter.ViewHolderBase to its item view. The constructor looks up the
 * arrow image and the title text by id, casts them and stores them in the holder, and unbind nulls
 * them again. The content, coupon and EEG bindings extend this one, so their holders get these two
 * views through their super calls.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PromotionDetailAdapter$ViewHolderBase_ViewBinding implements Unbinder {
  private PromotionDetailAdapter.ViewHolderBase target;

  @UiThread
  public PromotionDetailAdapter$ViewHolderBase_ViewBinding(
      PromotionDetailAdapter.ViewHolderBase target, View source) {
    this.target = target;

    target.arrowView = Utils.castView(Utils.findRequiredView(source, R.id.arrow, "field 'arrowView'"), R.id.arrow, "field 'arrowView'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailAdapter.ViewHolderBase target = this.target;
    // target serves as the bound flag: it is nulled below, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.arrowView = null;
    target.title = null;
  }
}
