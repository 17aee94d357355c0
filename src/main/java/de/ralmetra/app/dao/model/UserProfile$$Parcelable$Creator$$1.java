package de.ralmetra.app.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Android uses this through CREATOR to rebuild wrappers from a parcel and to allocate typed
 * arrays.
 */
public final class UserProfile$$Parcelable$Creator$$1 implements Parcelable.Creator<UserProfile$$Parcelable> {
  public UserProfile$$Parcelable$Creator$$1() {
  }

  @Override public UserProfile$$Parcelable createFromParcel(Parcel parcel) {
    return new UserProfile$$Parcelable(parcel);
  }

  @Override public UserProfile$$Parcelable[] newArray(int size) {
    return new UserProfile$$Parcelable[size];
  }
}
