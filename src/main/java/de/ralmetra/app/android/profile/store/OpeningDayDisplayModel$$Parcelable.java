/*
 * Lets an OpeningDayDisplayModel travel through an Android Parcel. write and read must handle
 * fields in the same order: identity id, days, extra as an int, list size or -1, then each opening
 * time through its own wrapper. An IdentityCollection shared across one whole write, or one whole
 * read, turns a repeated object into a back-reference id, so the object is rebuilt once and
 * reused. CREATOR is the entry point Android uses to rebuild the wrapper, starting a fresh read
 * with an empty collection.
 */
package de.ralmetra.app.android.profile.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpeningDayDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<de.ralmetra.app.android.profile.store.OpeningDayDisplayModel> {

    /**
     * The wrapped value. getParcel returns it, and writeToParcel serialises it.
     */
    private de.ralmetra.app.android.profile.store.OpeningDayDisplayModel model;

    public OpeningDayDisplayModel$$Parcelable(de.ralmetra.app.android.profile.store.OpeningDayDisplayModel openingDayDisplayModel) {
        model = openingDayDisplayModel;
    }

    @Override
    public de.ralmetra.app.android.profile.store.OpeningDayDisplayModel getParcel() {
        return model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write keeps the ids local to this parcel.
        write(model, parcel, flags, new IdentityCollection());
    }

    public static void write(de.ralmetra.app.android.profile.store.OpeningDayDisplayModel openingDayDisplayModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass. Any other value is the id
        // assigned when it was first written.
        int identity = identityMap.getKey(openingDayDisplayModel);
        if (identity != -1) {
            // Already written: only the reference id goes into the parcel
            parcel.writeInt(identity);
        } else {
            // The new id is written before the fields, matching read, which takes the id first and
            // then decides whether fields follow.
            parcel.writeInt(identityMap.put(openingDayDisplayModel));
            parcel.writeString(openingDayDisplayModel.days());
            // Booleans go out as 1 or 0. read treats only 1 as true.
            parcel.writeInt(openingDayDisplayModel.extra() ? 1 : 0);
            if (openingDayDisplayModel.openingTimes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(openingDayDisplayModel.openingTimes().size());
                for (de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel openingTime : openingDayDisplayModel.openingTimes()) {
                    // The same identityMap is passed on, so an opening-time object that appears
                    // twice in this parcel is written once and referenced after that.
                    de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel$$Parcelable.write(openingTime, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel contains no special objects such as file descriptors.
        return 0;
    }

    public static de.ralmetra.app.android.profile.store.OpeningDayDisplayModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known id means the object was already rebuilt and is reused. A reserved id means its
        // construction is still in progress, so returning it would create a cycle, and the method
        // throws instead.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.ralmetra.app.android.profile.store.OpeningDayDisplayModel) identityMap.get(identity);
        }
        // The slot is reserved before the nested opening times are read, so any reference back to
        // this object during that read is caught as a loop.
        int reservation = identityMap.reserve();
        String days;
        boolean extra;
        List<de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel> openingTimes;
        days = parcel.readString();
        extra = 1 == (parcel.readInt());
        int size = parcel.readInt();
        // A negative size marks a null list
        if (size < 0) {
            openingTimes = null;
        } else {
            // Sized up front from the count written by write, then filled in the stream's order.
            openingTimes = new ArrayList<de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel>(size);
            for (int i = 0; i < size; i++) {
                openingTimes.add(de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel$$Parcelable.read(parcel, identityMap));
            }
        }
        // create runs the builder checks, so a null days string or a null list read here ends in
        // NullPointerException.
        de.ralmetra.app.android.profile.store.OpeningDayDisplayModel openingDayDisplayModel = de.ralmetra.app.android.profile.store.OpeningDayDisplayModel.create(days, extra, openingTimes);
        // The reserved placeholder is replaced with the finished object, and the stream id is
        // mapped too, so later back-references to it resolve.
        identityMap.put(reservation, openingDayDisplayModel);
        identityMap.put(identity, openingDayDisplayModel);
        return openingDayDisplayModel;
    }

    public static final Parcelable.Creator<de.ralmetra.app.android.profile.store.OpeningDayDisplayModel$$Parcelable> CREATOR = new Parcelable.Creator<de.ralmetra.app.android.profile.store.OpeningDayDisplayModel$$Parcelable>() {

        @Override
        public de.ralmetra.app.android.profile.store.OpeningDayDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
            // Every unparcel starts a new identity collection, matching the fresh one used by
            // writeToParcel.
            return new de.ralmetra.app.android.profile.store.OpeningDayDisplayModel$$Parcelable(de.ralmetra.app.android.profile.store.OpeningDayDisplayModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public de.ralmetra.app.android.profile.store.OpeningDayDisplayModel$$Parcelable[] newArray(int size) {
            return new de.ralmetra.app.android.profile.store.OpeningDayDisplayModel$$Parcelable[size];
        }
    };
}
