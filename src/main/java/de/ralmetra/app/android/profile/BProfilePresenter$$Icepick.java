/*
 * Saves and restores BProfilePresenter's resendSuccess flag in a Bundle. It chains to the
 * PProfilePresenter injector, so one call also handles the inherited state.
 */
package de.ralmetra.app.android.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class BProfilePresenter$$Icepick<T extends BProfilePresenter> extends PProfilePresenter$$Icepick<T> {
  private static final java.util.Map<String, Bundler<?>> BUNDLERS = new java.util.HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("de.ralmetra.app.android.profile.BProfilePresenter$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle returns before super, so every field, inherited ones included, keeps its
    // value.
    if (state == null) {
      return;
    }
    target.resendSuccess = H.getBoolean(state, "resendSuccess");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "resendSuccess", target.resendSuccess);
  }
}
