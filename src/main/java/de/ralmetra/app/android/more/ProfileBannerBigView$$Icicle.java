/*
 * Saves and restores the inEditMode flag of a ProfileBannerBigView in a Bundle. The state from the
 * parent helper is nested under a separate key, so both come back together.
 */
package de.ralmetra.app.android.more;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.StateHelper;

public class ProfileBannerBigView$$Icicle implements StateHelper<Parcelable> {
  private static final String BASE_KEY = "de.ralmetra.app.android.more.ProfileBannerBigView$$Icicle.";
  private final StateHelper<Parcelable> parent = (StateHelper<Parcelable>) StateHelper.NO_OP;

  @Override
  public Parcelable restoreInstanceState(Object obj, Parcelable state) {
    ProfileBannerBigView target = (ProfileBannerBigView) obj;
    Bundle bundle = (Bundle) state;
    // Restore reads the same keys that save wrote. A state that did not come from
    // saveInstanceState would fail the Bundle cast.
    Parcelable superState = bundle.getParcelable(BASE_KEY + "$$SUPER$$");
    target.inEditMode = bundle.getBoolean(BASE_KEY + "inEditMode");
    return parent.restoreInstanceState(target, superState);
  }

  @Override
  public Parcelable saveInstanceState(Object obj, Parcelable state) {
    ProfileBannerBigView target = (ProfileBannerBigView) obj;
    Bundle bundle = new Bundle();
    bundle.putParcelable(BASE_KEY + "$$SUPER$$", parent.saveInstanceState(target, state));
    bundle.putBoolean(BASE_KEY + "inEditMode", target.inEditMode);
    return bundle;
  }
}
