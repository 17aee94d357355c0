/*
 * Writes a StoreEntity's six plain fields into an Android Parcel and reads them back in the same
 * order. write and read are static so that other entities' wrappers can nest a store in their own
 * parcel and share one IdentityCollection. Through that collection, an instance met twice is
 * written once and afterwards referred to by its key.
 */
package de.ralmetra.app.android.business.persistence.store;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper of StoreEntity (UserProfileEntity$$Parcelable writes the regular store through
 * it), in Parceler's generated shape: city, latitude, longitude, storeId, street, zipCode. The
 * opening days are a lazily loaded greenDAO relation and are not parcelled.
 */
public class StoreEntity$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.business.persistence.store.StoreEntity>
{

  private de.ralmetra.app.android.business.persistence.store.StoreEntity storeEntity$$0;

  public StoreEntity$$Parcelable(de.ralmetra.app.android.business.persistence.store.StoreEntity storeEntity$$0) {
    this.storeEntity$$0 = storeEntity$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(storeEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.ralmetra.app.android.business.persistence.store.StoreEntity storeEntity$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A store already written to this parcel gets only its key, so the reader returns the same
    // instance instead of a copy.
    int identity$$0 = identityMap$$0.getKey(storeEntity$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(storeEntity$$1));
      parcel$$1.writeString(storeEntity$$1.getCity());
      parcel$$1.writeFloat(storeEntity$$1.getLatitude());
      parcel$$1.writeFloat(storeEntity$$1.getLongitude());
      // Parcel has no nullable long, so a marker int goes first: -1 for a null id, or 1 followed
      // by the long.
      if (storeEntity$$1.getStoreId() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(storeEntity$$1.getStoreId());
      }
      parcel$$1.writeString(storeEntity$$1.getStreet());
      parcel$$1.writeString(storeEntity$$1.getZipCode());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.ralmetra.app.android.business.persistence.store.StoreEntity getParcel() {
    return storeEntity$$0;
  }

  public static final Parcelable.Creator<StoreEntity$$Parcelable> CREATOR = new Parcelable.Creator<StoreEntity$$Parcelable>() {
    @Override
    public StoreEntity$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new StoreEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public StoreEntity$$Parcelable[] newArray(int size) {
      return new StoreEntity$$Parcelable[size];
    }
  };

  public static de.ralmetra.app.android.business.persistence.store.StoreEntity read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key means the store was already read from this parcel. A key that is still only
    // reserved means its read has not finished, so it cannot be returned.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.ralmetra.app.android.business.persistence.store.StoreEntity) identityMap$$1.get(identity$$1);
    }
    // The new instance is registered under a reservation before its fields are read.
    int reservation$$0 = identityMap$$1.reserve();
    de.ralmetra.app.android.business.persistence.store.StoreEntity storeEntity$$2 = new de.ralmetra.app.android.business.persistence.store.StoreEntity();
    identityMap$$1.put(reservation$$0, storeEntity$$2);
    storeEntity$$2.setCity(parcel$$3.readString());
    storeEntity$$2.setLatitude(parcel$$3.readFloat());
    storeEntity$$2.setLongitude(parcel$$3.readFloat());
    // A long is read only after a non-negative marker. For a null id nothing more is read, so the
    // next readString lines up with street.
    storeEntity$$2.setStoreId(parcel$$3.readInt() < 0 ? null : parcel$$3.readLong());
    storeEntity$$2.setStreet(parcel$$3.readString());
    storeEntity$$2.setZipCode(parcel$$3.readString());
    // Maps the written key to the instance, so later references to that key return it.
    identityMap$$1.put(identity$$1, storeEntity$$2);
    return storeEntity$$2;
  }
}
