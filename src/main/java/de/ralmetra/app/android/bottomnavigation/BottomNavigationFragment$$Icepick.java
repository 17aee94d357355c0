/*
 * Saves and restores the fragment's fragmentVisibleOnPause boolean in a Bundle under a
 * class-prefixed key. Restore ignores a null bundle and handles its own field before super, while
 * save calls super first; no bundler is registered, so BUNDLERS stays empty.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class BottomNavigationFragment$$Icepick<T extends de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.fragmentVisibleOnPause = H.getBoolean(state, "fragmentVisibleOnPause");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "fragmentVisibleOnPause", target.fragmentVisibleOnPause);
  }
}
