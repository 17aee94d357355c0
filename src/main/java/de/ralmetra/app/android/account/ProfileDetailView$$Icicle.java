/*
 * Saves and restores the inEditMode flag of a ProfileDetailView through a Bundle. The parent
 * helper's state is nested under its own key, so saveInstanceState and restoreInstanceState must
 * read and write the same keys.
 */
package de.ralmetra.app.android.account;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.StateHelper;

@SuppressWarnings("unchecked,unused")
public class ProfileDetailView$$Icicle implements StateHelper<Parcelable> {
  private static final String BASE_KEY = "de.ralmetra.app.android.account.ProfileDetailView$$Icicle.";

  private final StateHelper<Parcelable> parent = (StateHelper<Parcelable>) StateHelper.NO_OP;

  @Override
  public Parcelable restoreInstanceState(Object target, Parcelable parcelable) {
    ProfileDetailView view = (ProfileDetailView) target;
    // The cast assumes the Bundle built by saveInstanceState below, and any other Parcelable type
    // throws ClassCastException.
    Bundle bundle = (Bundle) parcelable;
    parcelable = bundle.getParcelable("de.ralmetra.app.android.account.ProfileDetailView$$Icicle.$$SUPER$$");

    view.inEditMode = bundle.getBoolean(BASE_KEY + "inEditMode");

    return parent.restoreInstanceState(view, parcelable);
  }

  @Override
  public Parcelable saveInstanceState(Object target, Parcelable parcelable) {
    ProfileDetailView view = (ProfileDetailView) target;
    Bundle bundle = new Bundle();
    // The parent's result is stored under the same key that restoreInstanceState reads it back
    // from.
    bundle.putParcelable("de.ralmetra.app.android.account.ProfileDetailView$$Icicle.$$SUPER$$", parent.saveInstanceState(view, parcelable));

    bundle.putBoolean(BASE_KEY + "inEditMode", view.inEditMode);

    return bundle;
  }
}
