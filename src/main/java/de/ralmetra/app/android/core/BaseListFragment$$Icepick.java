/*
 * Icepick state helper that saves and restores the fragment's listState under a key prefixed with
 * this class name. It chains to the BottomNavigationFragment helper for the inherited fields.
 */
package de.ralmetra.app.android.core;

import android.os.Bundle;

import de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment$$Icepick;

import icepick.Bundler;

import java.util.HashMap;
import java.util.Map;

public class BaseListFragment$$Icepick<T extends BaseListFragment> extends BottomNavigationFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final icepick.Injector.Helper helper = new icepick.Injector.Helper("de.ralmetra.app.android.core.BaseListFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle (first creation) leaves every field, including inherited ones, unchanged.
    if (state == null) return;
    target.listState = helper.getParcelable(state, "listState");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putParcelable(state, "listState", target.listState);
  }
}
