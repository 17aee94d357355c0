/*
 * Turns a FilterItem into an Android Parcelable by writing and reading its six fields directly.
 * write gives each distinct instance an identity number through an IdentityCollection; an instance
 * seen earlier in the same pass is written as that number alone. read uses the number to return
 * the instance it has already rebuilt. The field order in write and read must match exactly,
 * because a Parcel carries no field names.
 */
package de.ralmetra.app.android.filter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterItem$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.filter.FilterItem> {

  /**
   * The wrapped item, returned by getParcel and serialized by writeToParcel.
   */
  private de.ralmetra.app.android.filter.FilterItem filterItem$$0;

  public FilterItem$$Parcelable(de.ralmetra.app.android.filter.FilterItem filterItem$$2) {
    filterItem$$0 = filterItem$$2;
  }

  @Override
  public de.ralmetra.app.android.filter.FilterItem getParcel() {
    return filterItem$$0;
  }

  @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write, so identity numbers are shared only
    // within one parcel.
    write(filterItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.ralmetra.app.android.filter.FilterItem filterItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(filterItem$$1);
    // -1 means the item is not yet in the map. A known item is written as its identity alone, with
    // no field data after it.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(filterItem$$1));
      parcel$$1.writeString(filterItem$$1.filterId);
      parcel$$1.writeInt(filterItem$$1.iconResActive);
      parcel$$1.writeInt(filterItem$$1.viewId);
      // The boolean is written as an int: 1 for true, 0 for false.
      parcel$$1.writeInt(filterItem$$1.defaultFilter ? 1 : 0);
      parcel$$1.writeInt(filterItem$$1.iconRes);
      parcel$$1.writeString(filterItem$$1.text);
    }
  }

  @Override
    public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<de.ralmetra.app.android.filter.FilterItem$$Parcelable> CREATOR = new Parcelable.Creator<de.ralmetra.app.android.filter.FilterItem$$Parcelable>() {
    @Override
    public de.ralmetra.app.android.filter.FilterItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Uses a new collection, matching writeToParcel, so the identity numbers read here line up
      // with those written in the same pass.
      return new de.ralmetra.app.android.filter.FilterItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public de.ralmetra.app.android.filter.FilterItem$$Parcelable[] newArray(int size) {
      return new de.ralmetra.app.android.filter.FilterItem$$Parcelable[size];
    }
  };

  public static de.ralmetra.app.android.filter.FilterItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity means the item is still being built further up the call stack, so it
      // cannot be returned yet.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.ralmetra.app.android.filter.FilterItem) identityMap$$1.get(identity$$1);
    }
    // The new instance is registered under a reserved slot before its fields are read, so a nested
    // reference back to it during reading resolves to this object. Once its fields are read, it is
    // also stored under the identity taken from the parcel.
    int id$$0 = identityMap$$1.reserve();
    de.ralmetra.app.android.filter.FilterItem filterItem$$3 = new de.ralmetra.app.android.filter.FilterItem();
    identityMap$$1.put(id$$0, filterItem$$3);
    filterItem$$3.filterId = parcel$$3.readString();
    filterItem$$3.iconResActive = parcel$$3.readInt();
    filterItem$$3.viewId = parcel$$3.readInt();
    // Any value other than 1 reads back as false.
    filterItem$$3.defaultFilter = parcel$$3.readInt() == 1;
    filterItem$$3.iconRes = parcel$$3.readInt();
    filterItem$$3.text = parcel$$3.readString();
    identityMap$$1.put(identity$$1, filterItem$$3);
    return filterItem$$3;
  }
}
