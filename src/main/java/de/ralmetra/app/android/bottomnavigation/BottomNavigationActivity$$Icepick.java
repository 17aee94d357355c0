/*
 * Saves and restores the three @State fields of BottomNavigationActivity to and from a Bundle
 * through Icepick's Injector.Helper, whose keys carry the class-qualified prefix given here. The
 * stack field goes through the IntStackBundler registered in BUNDLERS, while the int and String
 * use the helper's typed accessors. Restore does nothing for a null bundle and handles its own
 * fields before passing to super; save calls super first.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

@SuppressWarnings("ALL")
public class BottomNavigationActivity$$Icepick<T extends BottomNavigationActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity$$Icepick.", BUNDLERS);
  static {
    BUNDLERS.put("lastSelectedItemsStack", new IntStackBundler());
  }
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.currentSelectedItem = H.getInt(state, "currentSelectedItem");
    target.lastSelectedItemsStack = (Stack) H.getWithBundler(state, "lastSelectedItemsStack");
    target.screenName = H.getString(state, "screenName");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "currentSelectedItem", target.currentSelectedItem);
    H.putWithBundler(state, "lastSelectedItemsStack", target.lastSelectedItemsStack);
    H.putString(state, "screenName", target.screenName);
  }
}
