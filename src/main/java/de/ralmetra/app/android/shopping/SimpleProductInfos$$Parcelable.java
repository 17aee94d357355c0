/*
 * Writes SimpleProductInfos to an Android Parcel and reads it back for Parceler. write records
 * each instance in an IdentityCollection. An instance already seen is written as its key alone;
 * otherwise the key is followed by the EAN, title, brand, image URL and the nested
 * EegImageUrlProvider. read follows the same order and returns the earlier instance for a key it
 * already knows. CREATOR starts every unparcelling with a fresh identity collection.
 */
package de.ralmetra.app.android.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SimpleProductInfos$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.shopping.SimpleProductInfos> {

  private de.ralmetra.app.android.shopping.SimpleProductInfos simpleProductInfos;

  public SimpleProductInfos$$Parcelable(
      de.ralmetra.app.android.shopping.SimpleProductInfos simpleProductInfos) {
    this.simpleProductInfos = simpleProductInfos;
  }

  @Override
  public de.ralmetra.app.android.shopping.SimpleProductInfos getParcel() {
    return simpleProductInfos;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(simpleProductInfos, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.ralmetra.app.android.shopping.SimpleProductInfos infos, Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
    // -1 means this instance has not been written to this parcel yet.
    int identity = identityCollection.getKey(infos);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(infos));
      // The write order must stay in step with the constructor arguments in read: ean, title,
      // brand, imageUrl, provider.
      parcel.writeString(infos.getEan());
      parcel.writeString(infos.getTitle());
      parcel.writeString(infos.getBrand());
      parcel.writeString(infos.getImageUrl());
      EegImageUrlProvider$$Parcelable.write(infos.getEegImageUrlProvider(), parcel, flags, identityCollection);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static de.ralmetra.app.android.shopping.SimpleProductInfos read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A reserved key belongs to an instance still under construction, so a reference back to it
      // cannot be resolved.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.ralmetra.app.android.shopping.SimpleProductInfos) identityCollection.get(identity);
    }
    // The slot is reserved before the nested provider is read, so a nested reference to this key
    // fails the reserved check above instead of recursing.
    int reservation = identityCollection.reserve();
    de.ralmetra.app.android.shopping.SimpleProductInfos infos = new de.ralmetra.app.android.shopping.SimpleProductInfos(
      parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), EegImageUrlProvider$$Parcelable.read(parcel, identityCollection));
    identityCollection.put(reservation, infos);
    // The instance is stored under both the reservation and the written key, so later references
    // to either key return the same object.
    identityCollection.put(identity, infos);
    return infos;
  }

  public static final Parcelable.Creator<SimpleProductInfos$$Parcelable> CREATOR = new Parcelable.Creator<SimpleProductInfos$$Parcelable>() {
    @Override
    public SimpleProductInfos$$Parcelable createFromParcel(Parcel parcel) {
      return new SimpleProductInfos$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public SimpleProductInfos$$Parcelable[] newArray(int size) {
      return new SimpleProductInfos$$Parcelable[size];
    }
  };
}
