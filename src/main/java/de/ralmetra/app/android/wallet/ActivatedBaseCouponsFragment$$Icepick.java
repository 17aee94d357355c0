/*
 * Saves and restores ActivatedBaseCouponsFragment's listState in a Bundle under the key listState
 * through helper H, chaining to the base tab fragment's state handling.
 */
package de.ralmetra.app.android.wallet;

import android.os.Bundle;

import de.ralmetra.app.android.core.BaseTabFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ActivatedBaseCouponsFragment$$Icepick<T extends ActivatedBaseCouponsFragment> extends BaseTabFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("de.ralmetra.app.android.wallet.ActivatedBaseCouponsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on first creation, skips restoring entirely, including the parent's
    // fields.
    if (state == null) {
      return;
    }
    target.listState = H.getParcelable(state, "listState");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "listState", target.listState);
  }
}
