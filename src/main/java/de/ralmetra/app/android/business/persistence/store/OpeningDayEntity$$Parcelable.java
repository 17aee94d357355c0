/*
 * Copies an OpeningDayEntity into an Android Parcel and back, tracking instances with Parceler's
 * IdentityCollection. write and read must keep the same order: an identity int, then extra, days,
 * id and storeId, with each nullable value led by a -1 or 1 presence flag. An entity already
 * written in the same pass goes out as its identity alone, so read returns the shared instance.
 */
package de.ralmetra.app.android.business.persistence.store;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpeningDayEntity$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.business.persistence.store.OpeningDayEntity>
{

  private de.ralmetra.app.android.business.persistence.store.OpeningDayEntity openingDayEntity$$4;

  public OpeningDayEntity$$Parcelable(de.ralmetra.app.android.business.persistence.store.OpeningDayEntity openingDayEntity$$4) {
    this.openingDayEntity$$4 = openingDayEntity$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means back-references only resolve within
    // this one Parcel.
    write(openingDayEntity$$4, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.ralmetra.app.android.business.persistence.store.OpeningDayEntity openingDayEntity$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(openingDayEntity$$2);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // On first sighting, put assigns the identity, which is written ahead of the fields so that
      // read can store the instance under it.
      parcel$$1.writeInt(identityMap$$0.put(openingDayEntity$$2));
      if (openingDayEntity$$2.getExtra() == null) {
        // Nullable values use a flag: null writes just -1, extra=true writes 1 then 1, and
        // extra=false writes 1 then 0.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(openingDayEntity$$2.getExtra() ? 1 : 0);
      }
      parcel$$1.writeString(openingDayEntity$$2.getDays());
      if (openingDayEntity$$2.getId() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(openingDayEntity$$2.getId());
      }
      if (openingDayEntity$$2.getStoreId() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(openingDayEntity$$2.getStoreId());
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.ralmetra.app.android.business.persistence.store.OpeningDayEntity getParcel() {
    return openingDayEntity$$4;
  }

  public static final Parcelable.Creator<OpeningDayEntity$$Parcelable> CREATOR = new Parcelable.Creator<OpeningDayEntity$$Parcelable>() {
    @Override
    public OpeningDayEntity$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new OpeningDayEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public OpeningDayEntity$$Parcelable[] newArray(int size) {
      return new OpeningDayEntity$$Parcelable[size];
    }
  };

  public static de.ralmetra.app.android.business.persistence.store.OpeningDayEntity read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A known but still reserved identity belongs to an object whose fields are still being
      // read, so a cycle was reached and reading stops.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.ralmetra.app.android.business.persistence.store.OpeningDayEntity)identityMap$$1.get(identity$$1);
    }
    de.ralmetra.app.android.business.persistence.store.OpeningDayEntity openingDayEntity$$0;
    int reservation$$0 = identityMap$$1.reserve();
    openingDayEntity$$0 = new de.ralmetra.app.android.business.persistence.store.OpeningDayEntity();
    identityMap$$1.put(reservation$$0, openingDayEntity$$0);
    // The first readInt is the presence flag, and a second readInt runs only when the flag is not
    // negative, so -1 yields null and 1,1 yields true.
    openingDayEntity$$0.setExtra(parcel$$3.readInt()<0?null:parcel$$3.readInt()==1);
    openingDayEntity$$0.setDays(parcel$$3.readString());
    openingDayEntity$$0.setId(parcel$$3.readInt()<0?null:parcel$$3.readLong());
    openingDayEntity$$0.setStoreId(parcel$$3.readInt()<0?null:parcel$$3.readLong());
    // Storing the entity under the identity read from the Parcel lets later back-references return
    // this same object.
    identityMap$$1.put(identity$$1, openingDayEntity$$0);
    return openingDayEntity$$0;
  }
}
