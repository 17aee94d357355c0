/*
 * Saves and restores TabActivity's currentSelectedTab in a Bundle, under a key prefixed with this
 * class's name, and chains to the superclass injector for any other state.
 */
package de.ralmetra.app.android.tab;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TabActivity$$Icepick<T extends de.ralmetra.app.android.tab.TabActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("de.ralmetra.app.android.tab.TabActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the target keeps its current index and the
    // superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.currentSelectedTab = H.getInt(state, "currentSelectedTab");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "currentSelectedTab", target.currentSelectedTab);
  }
}
