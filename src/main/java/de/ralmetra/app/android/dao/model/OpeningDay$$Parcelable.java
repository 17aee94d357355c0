/*
 * Wraps an OpeningDay so Android can pass it through a Parcel, flattening its scalar fields and
 * its web list of OpeningTime records into one stream and rebuilding them in the same order.
 * Writing and reading each share one IdentityCollection per parcel: each object gets a key on its
 * first visit, and later visits emit only that key, so a repeated OpeningTime comes back as one
 * shared instance. write and read must stay field-for-field in step, because the stream carries no
 * field names.
 */
package de.ralmetra.app.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpeningDay$$Parcelable implements Parcelable, ParcelWrapper<de.ralmetra.app.android.dao.model.OpeningDay> {

    /**
     * Android looks up this static field by name to rebuild wrappers from a Parcel.
     */
    public static final OpeningDayParcelableCreator CREATOR = new OpeningDayParcelableCreator();

    private de.ralmetra.app.android.dao.model.OpeningDay openingDay;

    public OpeningDay$$Parcelable(de.ralmetra.app.android.dao.model.OpeningDay openingDay) {
        this.openingDay = openingDay;
    }

    @Override
    public de.ralmetra.app.android.dao.model.OpeningDay getParcel() {
        return openingDay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection identityCollection = new IdentityCollection();
        // A fresh collection per top-level write means identity keys only have meaning within this
        // one parcel.
        write(openingDay, parcel, flags, identityCollection);
    }

    public static  void write(de.ralmetra.app.android.dao.model.OpeningDay openingDay, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(openingDay);
        // An object already written in this parcel is sent as its key alone, and read returns the
        // cached instance for it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(openingDay));
            // Nullable fields use a marker int: -1 for null, or 1 followed by the value. For
            // example, extra = false writes 1 then 0, and extra = null writes just -1.
            if (openingDay.getExtra() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                int extraValue = (openingDay.getExtra()
                    == true ? 1 : 0)
                    ;
                parcel.writeInt(extraValue);
            }
            parcel.writeString(openingDay.getDays());
            if (openingDay.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(openingDay.getId());
            }
            if (openingDay.getStoreId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(openingDay.getStoreId());
            }
            
            if (openingDay.getOpeningTimeWeb() == null) {
                parcel.writeInt(-1);
            } else {
                // The list is sent as its element count, or -1 for null, followed by each element.
                // An empty list writes 0 and no elements, and reads back as an empty list rather
                // than null.
                parcel.writeInt(openingDay.getOpeningTimeWeb().size());
                for (de.ralmetra.app.android.dao.model.OpeningTime openingTime : openingDay.getOpeningTimeWeb()) {
                    de.ralmetra.app.android.dao.model.OpeningTime$$Parcelable.write(openingTime, parcel, flags, identityCollection);
                }
            }
        }
    }

    public static de.ralmetra.app.android.dao.model.OpeningDay read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        de.ralmetra.app.android.dao.model.OpeningDay openingDay;
        // A known key means this object was already rebuilt. A key that is still reserved means
        // the object is being built further up this same read, which is reported as a loop.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.ralmetra.app.android.dao.model.OpeningDay) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        openingDay = new de.ralmetra.app.android.dao.model.OpeningDay();
        // The empty instance is registered before its fields are read, so later references to the
        // same key resolve to it.
        identityCollection.put(reservation, openingDay);
        de.ralmetra.app.android.dao.model.OpeningDay day = openingDay;
        // The marker int is read first, and the value int only when the marker is not negative, so
        // the 1 then 0 from write becomes false.
        day
            .setExtra
                ((parcel.readInt()
                    < 0)
                    ? null
                    : parcel.readInt()
                    == 1);
        day.setDays(parcel.readString());
        day.setId
            ((parcel.readInt()
                < 0)
                ? null
                : parcel.readLong());
        day.setStoreId
            ((parcel.readInt()
                < 0)
                ? null
                : parcel.readLong());
        
            int size = parcel.readInt();
            ArrayList<de.ralmetra.app.android.dao.model.OpeningTime> openingTimes = ((size < 0)
                ? null
                : new ArrayList<de.ralmetra.app.android.dao.model.OpeningTime>(size))
                ;
            if (size >= 0) {
                for (int index = 0; index < size; index ++) {
                    de.ralmetra.app.android.dao.model.OpeningTime element = de.ralmetra.app.android.dao.model.OpeningTime$$Parcelable.read(parcel, identityCollection);
                    openingTimes.add(element);
                }
            }
        day.setOpeningTimeWeb(openingTimes);
        return openingDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class OpeningDayParcelableCreator implements Parcelable.Creator<OpeningDay$$Parcelable> {
        @Override
        public OpeningDay$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OpeningDay$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public OpeningDay$$Parcelable[] newArray(int size) {
            return new OpeningDay$$Parcelable[size];
        }
    }
}
