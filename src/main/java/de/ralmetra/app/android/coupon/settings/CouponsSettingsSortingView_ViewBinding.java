/*
 * Binds the two sorting TextViews of a CouponsSettingsSortingView from its layout and clears them
 * again; the fields are usable only after the constructor ran, and unbind may run only once.
 */
package de.ralmetra.app.android.coupon.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class CouponsSettingsSortingView_ViewBinding implements Unbinder {
  private CouponsSettingsSortingView target;

  @UiThread
  public CouponsSettingsSortingView_ViewBinding(CouponsSettingsSortingView target, View source) {
    this.target = target;

    // findRequiredView fails on a missing id and castView on a view that is not a TextView; the
    // quoted field text names the field in that error.
    target.sortingExpiringSoon = Utils.castView(Utils.findRequiredView(source, R.id.sorting_expiring_soon, "field 'sortingExpiringSoon'"), R.id.sorting_expiring_soon, "field 'sortingExpiringSoon'", TextView.class);
    target.sortingNew = Utils.castView(Utils.findRequiredView(source, R.id.sorting_new, "field 'sortingNew'"), R.id.sorting_new, "field 'sortingNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsSettingsSortingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortingExpiringSoon = null;
    target.sortingNew = null;
  }
}
