/*
 * Lets a BottomNavigationDisplayModel travel as a Parcelable, as used by Parcels.wrap for tab
 * fragment arguments. Writing asks an IdentityCollection for a key: on the first occurrence it
 * writes a new key, then itemId, then fragmentClass as a Serializable, and on a repeat it writes
 * only the key. Reading mirrors this order. A known key returns the earlier instance, while a new
 * key reserves a slot, builds the model with its no-arg constructor and fills it through the
 * setters.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class BottomNavigationDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<BottomNavigationDisplayModel> {

  /**
   * The wrapped model, handed back by getParcel after reading.
   */
  private BottomNavigationDisplayModel bottomNavigationDisplayModel$$0;

  public BottomNavigationDisplayModel$$Parcelable(BottomNavigationDisplayModel bottomNavigationDisplayModel$$2) {
    bottomNavigationDisplayModel$$0 = bottomNavigationDisplayModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(bottomNavigationDisplayModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(BottomNavigationDisplayModel bottomNavigationDisplayModel$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityCollection$$0) {
    // -1 means this model has not yet been written into this parcel.
    int identity$$1 = identityCollection$$0.getKey(bottomNavigationDisplayModel$$1);
    if (identity$$1 != -1) {
         parcel$$1.writeInt(identity$$1);
        } else {
         // The new key is written before the fields so that read can register the instance under
         // it.
         parcel$$1.writeInt(identityCollection$$0.put(bottomNavigationDisplayModel$$1));
          parcel$$1.writeInt(bottomNavigationDisplayModel$$1.getItemId());
          // Class implements Serializable, so the fragment class is stored as a serialized object
          // and cast back on read.
          parcel$$1.writeSerializable((Serializable) ((BottomNavigationDisplayModel) bottomNavigationDisplayModel$$1).getFragmentClass());
        }


  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BottomNavigationDisplayModel$$Parcelable> CREATOR = new Parcelable.Creator<BottomNavigationDisplayModel$$Parcelable>() {
    @Override
    public BottomNavigationDisplayModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each parcel read starts with a new IdentityCollection, so keys only have meaning within
      // one parcel.
      return new BottomNavigationDisplayModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public BottomNavigationDisplayModel$$Parcelable[] newArray(int size) {
      return new BottomNavigationDisplayModel$$Parcelable[size];
    }
  };

  public static BottomNavigationDisplayModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$0 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(identity$$0)) {
      // A reserved key belongs to an instance still being built, so reading cannot go on and an
      // exception is thrown.
      if (identityCollection$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
       return (BottomNavigationDisplayModel) identityCollection$$1.get(identity$$0);
    }

    // The slot is reserved before construction and marked for the duration of the field reads.
    int identity$$2 = identityCollection$$1.reserve();
    BottomNavigationDisplayModel bottomNavigationDisplayModel$$1 = new BottomNavigationDisplayModel();
    identityCollection$$1.put(identity$$2, bottomNavigationDisplayModel$$1);
    ((BottomNavigationDisplayModel) bottomNavigationDisplayModel$$1).setItemId(parcel$$3.readInt());
    ((BottomNavigationDisplayModel) bottomNavigationDisplayModel$$1).setFragmentClass((Class<? extends BottomNavigationFragment>) parcel$$3.readSerializable());
    // Registered under the key from the parcel so later references to it resolve to this instance;
    // the fields are read in the order write used, itemId first.
    identityCollection$$1.put(identity$$0, bottomNavigationDisplayModel$$1);
    return bottomNavigationDisplayModel$$1;
  }

  @Override
  public BottomNavigationDisplayModel getParcel() {
    return bottomNavigationDisplayModel$$0;
  }

}
