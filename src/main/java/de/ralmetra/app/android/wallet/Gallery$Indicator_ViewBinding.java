/*
 * Binds Gallery.Indicator's indicator field to the view with id indicator in source, as a plain
 * View with no type check. unbind sets the field back to null, and a second unbind throws.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class Gallery$Indicator_ViewBinding implements Unbinder {
  private Gallery.Indicator target;

  @UiThread
  public Gallery$Indicator_ViewBinding(Gallery.Indicator target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Gallery.Indicator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
