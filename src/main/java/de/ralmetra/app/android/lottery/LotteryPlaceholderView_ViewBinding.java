/*
 * Binds and releases the two views of a LotteryPlaceholderView. The constructor looks up each
 * required view by id in the source and casts it, and unbind nulls both fields.
 */
package de.ralmetra.app.android.lottery;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LotteryPlaceholderView_ViewBinding implements Unbinder {
  private LotteryPlaceholderView target;

  @UiThread
  public LotteryPlaceholderView_ViewBinding(LotteryPlaceholderView target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type throws IllegalStateException naming the field.
    target.placeholderView = Utils.castView(Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'"), R.id.placeholder_view, "field 'placeholderView'", ViewGroup.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryPlaceholderView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholderView = null;
    target.toolbar = null;
  }
}
