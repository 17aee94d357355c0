/*
 * Saves and restores ProfileActivity's inEditMode flag in a Bundle under BASE_KEY plus the field
 * name, and passes each call on to a no-op parent helper.
 */
package de.ralmetra.app.android.account;

import android.os.Bundle;

import icepick.StateHelper;

public class ProfileActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "de.ralmetra.app.android.account.ProfileActivity$$Icicle.";
  private final StateHelper<Bundle> parent = (StateHelper<Bundle>) StateHelper.NO_OP;

  @Override
  public Bundle restoreInstanceState(Object obj, Bundle state) {
    ProfileActivity target = (ProfileActivity) obj;
    // A null bundle, as on a first launch, leaves inEditMode untouched and returns null.
    if (state == null) {
      return null;
    }

    target.inEditMode = state.getBoolean(BASE_KEY + "inEditMode");
    return parent.restoreInstanceState(target, state);
  }

  @Override
  public Bundle saveInstanceState(Object obj, Bundle state) {
    ProfileActivity target = (ProfileActivity) obj;
    parent.saveInstanceState(target, state);
    state.putBoolean(BASE_KEY + "inEditMode", target.inEditMode);
    return state;
  }
}
