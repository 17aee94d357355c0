/*
 * Saves and restores the activity's currentSelectedPosition in a Bundle through Icepick's Helper,
 * which is built from this class's qualified prefix and the bundler map; a null Bundle leaves the
 * field at its default.
 */
package de.ralmetra.app.android.splash;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OnboardingActivity$$Icepick<T extends OnboardingActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper HELPER = new Injector.Helper("de.ralmetra.app.android.splash.OnboardingActivity$$Icepick.", BUNDLERS);

  /**
   * The field is set before super.restore, while save below calls super first; a null state on
   * first start skips both the field and super.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.currentSelectedPosition = HELPER.getInt(state, "currentSelectedPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putInt(state, "currentSelectedPosition", target.currentSelectedPosition);
  }
}
