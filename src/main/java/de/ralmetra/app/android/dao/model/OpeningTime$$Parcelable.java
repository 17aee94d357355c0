/*
 * Wraps an OpeningTime for passing through an Android Parcel, writing openingDayId, from, to and
 * id in that order and reading them back in the same order. Within one parcel each instance is
 * written in full once and afterwards only by its key. The OpeningDay wrapper calls write and read
 * here with its own shared collection for each list element.
 */
package de.ralmetra.app.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpeningTime$$Parcelable implements Parcelable, ParcelWrapper<de.ralmetra.app.android.dao.model.OpeningTime> {

    /**
     * Android finds this static field by name when recreating the wrapper from a Parcel.
     */
    public static final OpeningTimeParcelableCreator CREATOR = new OpeningTimeParcelableCreator();

    private de.ralmetra.app.android.dao.model.OpeningTime openingTime;

    public OpeningTime$$Parcelable(de.ralmetra.app.android.dao.model.OpeningTime openingTime) {
        this.openingTime = openingTime;
    }

    @Override
    public de.ralmetra.app.android.dao.model.OpeningTime getParcel() {
        return openingTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection identityCollection = new IdentityCollection();
        write(openingTime, parcel, flags, identityCollection);
    }

    public static  void write(de.ralmetra.app.android.dao.model.OpeningTime openingTime, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(openingTime);
        // A repeated instance writes only its key, and the reader maps that key back to the object
        // it already built.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(openingTime));
            // -1 marks a null openingDayId; otherwise 1 is followed by the long, so 42 writes the
            // int 1 and then the long 42.
            if (openingTime.getOpeningDayId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(openingTime.getOpeningDayId());
            }
            // Strings need no marker because writeString and readString already carry null.
            parcel.writeString(openingTime.getFrom());
            parcel.writeString(openingTime.getTo());
            if (openingTime.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(openingTime.getId());
            }
        }
    }

    public static de.ralmetra.app.android.dao.model.OpeningTime read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        de.ralmetra.app.android.dao.model.OpeningTime openingTime;
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means this object is still being read
            // further up the stack, which is reported as a loop.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.ralmetra.app.android.dao.model.OpeningTime) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        openingTime = new de.ralmetra.app.android.dao.model.OpeningTime();
        // The instance is registered before its fields are read, so its key resolves for any later
        // reference in this parcel.
        identityCollection.put(reservation, openingTime);
        de.ralmetra.app.android.dao.model.OpeningTime time = openingTime;
        time
            .setOpeningDayId
                ((parcel.readInt()
                    < 0)
                    ? null
                    : parcel.readLong());
        time.setFrom(parcel.readString());
        time.setTo(parcel.readString());
        time.setId
            ((parcel.readInt()
                < 0)
                ? null
                : parcel.readLong());
        return openingTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class OpeningTimeParcelableCreator implements Parcelable.Creator<OpeningTime$$Parcelable> {
        @Override
        public OpeningTime$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new collection per top-level read matches the fresh one used in writeToParcel.
            return new OpeningTime$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public OpeningTime$$Parcelable[] newArray(int size) {
            return new OpeningTime$$Parcelable[size];
        }
    }
}
