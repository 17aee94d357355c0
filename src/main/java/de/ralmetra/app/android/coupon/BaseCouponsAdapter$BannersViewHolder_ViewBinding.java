/*
 * Connects a BannersViewHolder to its layout: the constructor looks up the required
 * banner_container view, casts it to ViewGroup and stores it in the holder's container field;
 * unbind clears that field again.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BaseCouponsAdapter$BannersViewHolder_ViewBinding implements Unbinder {
  private BaseCouponsAdapter.BannersViewHolder target;

  @UiThread
  public BaseCouponsAdapter$BannersViewHolder_ViewBinding(BaseCouponsAdapter.BannersViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.castView(Utils.findRequiredView(source, R.id.banner_container, "field 'container'"), R.id.banner_container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCouponsAdapter.BannersViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
