/*
 * Writes PProfilePresenter's logout-dialog flag and both scroll offsets into a Bundle and reads
 * them back under the same key names. Subclass injectors chain to it through super.
 */
package de.ralmetra.app.android.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class PProfilePresenter$$Icepick<T extends PProfilePresenter> extends Injector.Object<T> {
  private static final java.util.Map<String, Bundler<?>> BUNDLERS = new java.util.HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("de.ralmetra.app.android.profile.PProfilePresenter$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // Own fields are restored before super, while save writes super's state first. Each level
    // touches only its own keys, so this order doesn't change the outcome.
    target.logoutDialogShowing = H.getBoolean(state, "logoutDialogShowing");
    target.scrollPositionX = H.getInt(state, "scrollPositionX");
    target.scrollPositionY = H.getInt(state, "scrollPositionY");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "logoutDialogShowing", target.logoutDialogShowing);
    H.putInt(state, "scrollPositionX", target.scrollPositionX);
    H.putInt(state, "scrollPositionY", target.scrollPositionY);
  }
}
