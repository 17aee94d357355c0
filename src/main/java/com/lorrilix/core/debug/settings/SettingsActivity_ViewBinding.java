/*
 * Binds SettingsActivity's toolbar field to the view with the toolbar id, searching the window's
 * decor view when no source is given, and clears it again on unbind. The lookup fails if the
 * layout has no such view.
 */
package com.lorrilix.core.debug.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    int viewId;
    viewId = R.id.as_toolbar;
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mToolbar'"), viewId, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A binding can be cleared only once; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
