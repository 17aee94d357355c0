/*
 * Converts a LoginMailViewModel to Parcel data and back for Android's Parcelable machinery,
 * through Parceler's ParcelWrapper. write and read share an IdentityCollection, so an instance
 * already seen in the same pass is sent as its integer key alone rather than written again.
 * writeToParcel and CREATOR each start with a fresh collection. After the leading identity int,
 * fields follow in one fixed order: password, mail, visibility flag, deep link Uri.
 */
package de.ralmetra.app.android.login;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginMailViewModel$$Parcelable implements Parcelable, ParcelWrapper<LoginMailViewModel> {
  private LoginMailViewModel loginMailViewModel;

  public LoginMailViewModel$$Parcelable(LoginMailViewModel model) {
    loginMailViewModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(loginMailViewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(LoginMailViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // Example: the first model in a pass is not yet known, so it gets a new key from put and its
    // four fields follow. Writing the same object again in that pass emits only that key.
    int identity = identityMap.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(model));
      parcel.writeString(model.getPassword());
      parcel.writeString(model.getMail());
      // The boolean is stored as 1 or 0, and read turns only 1 back into true.
      parcel.writeInt(model.isPasswordVisible()? 1 : 0);
      parcel.writeParcelable(model.getDeepLinkData(), flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LoginMailViewModel getParcel() {
    return loginMailViewModel;
  }

  public static final Creator<LoginMailViewModel$$Parcelable> CREATOR = new Creator<LoginMailViewModel$$Parcelable>() {
    @Override
    public LoginMailViewModel$$Parcelable createFromParcel(Parcel parcel) {
      return new LoginMailViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LoginMailViewModel$$Parcelable[] newArray(int size) {
      return new LoginMailViewModel$$Parcelable[size];
    }
  };

  public static LoginMailViewModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key met again means this model is still being built and refers back to itself,
      // which cannot be resolved.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LoginMailViewModel) identityMap.get(identity);
    }
    // The key is reserved and filled with the instance before any field is read, so later
    // references in the same stream resolve to this object.
    int reservedIdentity = identityMap.reserve();
    LoginMailViewModel model = new LoginMailViewModel();
    identityMap.put(reservedIdentity, model);
    // This read order must match write exactly; changing one side alone shifts every later value.
    model.setPassword(parcel.readString());
    model.setMail(parcel.readString());
    model.setPasswordVisible(parcel.readInt() == 1);
    model.setDeepLinkData((Uri)parcel.readParcelable(LoginMailViewModel$$Parcelable.class.getClassLoader()));
    return model;
  }
}
