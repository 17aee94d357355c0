/*
 * Carries a UserProfile across an Android Parcel. writeToParcel writes a presence marker of -1 or
 * 1, then the profile fields in a fixed order. The Parcel constructor reads the marker and the
 * fields back in that same order. CREATOR rebuilds the wrapper from a parcel, and getParcel hands
 * back the profile.
 */
package de.ralmetra.app.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.ParcelWrapper;

public class UserProfile$$Parcelable implements Parcelable, ParcelWrapper<UserProfile> {

  private UserProfile userProfile;

  public UserProfile$$Parcelable(UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  public UserProfile$$Parcelable(Parcel parcel) {
    // -1 is the marker writeToParcel writes for a null profile; any other value means the fields
    // follow.
    userProfile = parcel.readInt() == -1 ? null : readUserProfile(parcel);
  }

  /**
   * Reads fields in exactly the order writeUserProfile writes them. Adding or reordering a field
   * on one side without the other shifts every later value.
   */
  private UserProfile readUserProfile(Parcel parcel) {
    UserProfile userProfile = new UserProfile();
    userProfile.setLastName(parcel.readString());
    userProfile.setFirstName(parcel.readString());
    userProfile.setRedeemedCoupons(parcel.readInt());
    userProfile.setGender(parcel.readString());
    userProfile.setInterestsCSV(parcel.readString());
    // The boolean travels as an int; only 1 reads back as true.
    userProfile.setIsBabyweltUser(parcel.readInt() == 1);
    userProfile.setDayOfBirth((Date) parcel.readSerializable());
    userProfile.setAccountType(parcel.readString());
    // The marker is read first and the long is read only when the marker is not negative, matching
    // the writer's -1 or 1 followed by the id.
    userProfile.setId(parcel.readInt() < 0 ? null : parcel.readLong());
    int size = parcel.readInt();
    // A negative size means a null list, and zero gives an empty list. For a list [3, 7] the
    // writer sends size 2, then 1, 3, 1, 7.
    List<java.lang.Integer> interests = size < 0 ? null : new ArrayList<java.lang.Integer>(size);
    for (int i = 0; i < size; i++) {
      // Each element has its own marker, so a null entry is written as a lone -1 and read back as
      // null.
      interests.add(parcel.readInt() < 0 ? null : parcel.readInt());
    }
    // setInterests also rebuilds interestsCSV from this list, replacing the CSV value read
    // earlier.
    userProfile.setInterests(interests);
    userProfile.setAmountSaved(parcel.readFloat());
    userProfile.setEmail(parcel.readString());
    return userProfile;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (userProfile == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeUserProfile(userProfile, parcel, flags);
    }
  }

  private void writeUserProfile(UserProfile userProfile, Parcel parcel, int flags) {
    parcel.writeString(userProfile.getLastName());
    parcel.writeString(userProfile.getFirstName());
    parcel.writeInt(userProfile.getRedeemedCoupons());
    parcel.writeString(userProfile.getGender());
    parcel.writeString(userProfile.getInterestsCSV());
    parcel.writeInt(userProfile.getIsBabyweltUser() ? 1 : 0);
    parcel.writeSerializable(userProfile.getDayOfBirth());
    parcel.writeString(userProfile.getAccountType());
    if (userProfile.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(userProfile.getId());
    }
    // getInterests falls back to parsing interestsCSV or to an empty list when no list was set. A
    // profile with only a CSV of "3,7" therefore still sends two elements.
    if (userProfile.getInterests() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(userProfile.getInterests().size());
      for (java.lang.Integer interest : userProfile.getInterests()) {
        if (interest == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeInt(interest);
        }
      }
    }
    parcel.writeFloat(userProfile.getAmountSaved());
    parcel.writeString(userProfile.getEmail());
  }

  @Override
  public UserProfile getParcel() {
    return userProfile;
  }

  /**
   * Android looks up this static field, by the name CREATOR, to rebuild the wrapper from a parcel.
   */
  public static final Creator$$1 CREATOR = new Creator$$1();

  public static final class Creator$$1 implements Parcelable.Creator<UserProfile$$Parcelable> {
    public Creator$$1() {
    }

    @Override public UserProfile$$Parcelable createFromParcel(Parcel parcel) {
      return new UserProfile$$Parcelable(parcel);
    }

    @Override public UserProfile$$Parcelable[] newArray(int size) {
      return new UserProfile$$Parcelable[size];
    }
  }
}
