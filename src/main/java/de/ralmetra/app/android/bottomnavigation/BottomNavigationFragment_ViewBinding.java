/*
 * Binds the fragment's optional toolbar with findViewById, and a missing view leaves the field
 * null, since casting null yields null. unbind clears the field and throws IllegalStateException
 * on a second call because target is nulled on the first. @CallSuper requires subclass bindings to
 * call it.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BottomNavigationFragment_ViewBinding implements Unbinder {
  private BottomNavigationFragment target;

  @UiThread
  public BottomNavigationFragment_ViewBinding(BottomNavigationFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.castView(source.findViewById(R.id.toolbar), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BottomNavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
