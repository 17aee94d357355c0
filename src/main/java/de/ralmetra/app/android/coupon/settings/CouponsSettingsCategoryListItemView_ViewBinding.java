/*
 * ButterKnife binding that looks up the check mark and title text of a category row, failing when
 * either id is missing; unbind nulls both fields and throws if called twice.
 */
package de.ralmetra.app.android.coupon.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class CouponsSettingsCategoryListItemView_ViewBinding implements Unbinder {
  private CouponsSettingsCategoryListItemView target;

  @UiThread
  public CouponsSettingsCategoryListItemView_ViewBinding(CouponsSettingsCategoryListItemView target,
      View source) {
    this.target = target;

    target.cellCheck = Utils.findRequiredView(source, R.id.cell_check, "field 'cellCheck'");
    target.textView = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsSettingsCategoryListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.cellCheck = null;
    target.textView = null;
  }
}
