/*
 * Icepick state helper that saves and restores fragmentVisibleOnPause under a key prefixed with
 * this class name. A null bundle leaves the field unchanged, and the field is written after the
 * base helper's save.
 */
package de.ralmetra.app.android.core;

import android.os.Bundle;

import icepick.Bundler;

import java.util.HashMap;
import java.util.Map;

public class BaseTabFragment$$Icepick<T extends de.ralmetra.app.android.core.BaseTabFragment> extends icepick.Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final icepick.Injector.Helper helper = new icepick.Injector.Helper("de.ralmetra.app.android.core.BaseTabFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.fragmentVisibleOnPause = helper.getBoolean(state, "fragmentVisibleOnPause");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putBoolean(state, "fragmentVisibleOnPause", target.fragmentVisibleOnPause);
  }
}
