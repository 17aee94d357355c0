/*
 * Copies an OpeningTimeEntity into an Android Parcel and back using Parceler's IdentityCollection.
 * write and read must walk the same order: an identity int, then openingDayId, from, id and to.
 * Each nullable Long is led by a -1 or 1 flag, and the two strings go straight through writeString
 * and readString. An instance repeated within one pass is written as its identity only.
 */
package de.ralmetra.app.android.business.persistence.store;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpeningTimeEntity$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity>
{

  private de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity openingTimeEntity$$0;

  public OpeningTimeEntity$$Parcelable(de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity openingTimeEntity$$0) {
    this.openingTimeEntity$$0 = openingTimeEntity$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts its own IdentityCollection, so identities from other Parcels
    // never match.
    write(openingTimeEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity openingTimeEntity$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(openingTimeEntity$$2);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // On first sighting, put assigns the identity that is written ahead of the fields, and read
      // later stores the instance under it.
      parcel$$1.writeInt(identityMap$$0.put(openingTimeEntity$$2));
      if (openingTimeEntity$$2.getOpeningDayId() == null) {
        // A null Long writes only -1, while openingDayId 7 writes 1 and then the long 7.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(openingTimeEntity$$2.getOpeningDayId());
      }
      parcel$$1.writeString(openingTimeEntity$$2.getFrom());
      if (openingTimeEntity$$2.getId() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(openingTimeEntity$$2.getId());
      }
      parcel$$1.writeString(openingTimeEntity$$2.getTo());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity getParcel() {
    return openingTimeEntity$$0;
  }

  public static final Parcelable.Creator<OpeningTimeEntity$$Parcelable> CREATOR = new Parcelable.Creator<OpeningTimeEntity$$Parcelable>() {
    @Override
    public OpeningTimeEntity$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Unparceling builds a fresh IdentityCollection, matching the one the write side began with.
      return new OpeningTimeEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public OpeningTimeEntity$$Parcelable[] newArray(int size) {
      return new OpeningTimeEntity$$Parcelable[size];
    }
  };

  public static de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A known but still reserved identity points at an instance whose fields are still being
        // read, so the read cannot continue.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity)identityMap$$1.get(identity$$1);
    }
    de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity openingTimeEntity$$0;
    int reservation$$0 = identityMap$$1.reserve();
    openingTimeEntity$$0 = new de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity();
    identityMap$$1.put(reservation$$0, openingTimeEntity$$0);
    // A readInt below zero means null and skips the long; otherwise readLong follows, keeping the
    // stream aligned with write.
    openingTimeEntity$$0.setOpeningDayId(parcel$$3.readInt()<0?null:parcel$$3.readLong());
    openingTimeEntity$$0.setFrom(parcel$$3.readString());
    openingTimeEntity$$0.setId(parcel$$3.readInt()<0?null:parcel$$3.readLong());
    openingTimeEntity$$0.setTo(parcel$$3.readString());
    // Storing the entity under the stream identity lets later back-references resolve to this
    // object.
    identityMap$$1.put(identity$$1, openingTimeEntity$$0);
    return openingTimeEntity$$0;
  }
}
