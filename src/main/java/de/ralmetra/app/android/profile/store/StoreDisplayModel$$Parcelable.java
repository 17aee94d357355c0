/*
 * Converts a StoreDisplayModel to and from an Android Parcel using Parceler's identity scheme.
 * Each instance is written once under an integer key, and later repeats are written as the key
 * alone. The scalar fields and the opening-day list are written in a fixed order that read follows
 * exactly. List elements go through OpeningDayDisplayModel$$Parcelable with the same
 * IdentityCollection, so keys stay consistent across nested objects.
 */
package de.ralmetra.app.android.profile.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreDisplayModel$$Parcelable
    implements Parcelable, ParcelWrapper<StoreDisplayModel> {

    private StoreDisplayModel storeDisplayModel;

    public StoreDisplayModel$$Parcelable(StoreDisplayModel model) {
        storeDisplayModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write keeps keys local to this parcel.
        write(storeDisplayModel, parcel, flags, new IdentityCollection());
    }

    public static void write(StoreDisplayModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(model);
        // A known instance is written as its key only, while -1 means this is the first sight.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(model));
            // The order city, latitude, longitude, opening days, storeId, street, zipCode must
            // match read exactly; reordering shifts every later value.
            parcel.writeString(model.city());
            parcel.writeDouble(model.latitude());
            parcel.writeDouble(model.longitude());
            // A count of -1 marks a null list and 0 marks an empty one, so read can tell them
            // apart. For example, three days are written as 3 followed by three day records.
            if (model.openingDays() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.openingDays().size());
                for (OpeningDayDisplayModel openingDayDisplayModel : model.openingDays()) {
                    // The shared identityCollection is passed down so nested instances take keys
                    // from the same sequence.
                    OpeningDayDisplayModel$$Parcelable.write(openingDayDisplayModel, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(model.storeId());
            parcel.writeString(model.street());
            parcel.writeString(model.zipCode());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StoreDisplayModel getParcel() {
        return storeDisplayModel;
    }

    public static final Parcelable.Creator<StoreDisplayModel$$Parcelable> CREATOR = new Parcelable.Creator<StoreDisplayModel$$Parcelable>() {

        @Override
        public StoreDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
            return new StoreDisplayModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreDisplayModel$$Parcelable[] newArray(int size) {
            return new StoreDisplayModel$$Parcelable[size];
        }

    };

    public static StoreDisplayModel read(Parcel parcel, IdentityCollection identityCollection) {
        StoreDisplayModel model;
        int identity = parcel.readInt();
        // For a known key, the instance already built is reused. For a reserved key, the instance
        // is still being built and refers back to itself, which factory-based construction cannot
        // resolve.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            model = (StoreDisplayModel) identityCollection.get(identity);
        } else {
            // reserve a slot before reading so instance loops can be detected
            int reservation = identityCollection.reserve();
            String city = parcel.readString();
            double latitude = parcel.readDouble();
            double longitude = parcel.readDouble();
            int count = parcel.readInt();
            ArrayList<OpeningDayDisplayModel> openingDays;
            // a negative count marks a null list
            if (count < 0) {
                openingDays = null;
            } else {
                // Capacity is sized from the count. For example, a count of 3 reads three day
                // records in order.
                openingDays = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    openingDays.add(OpeningDayDisplayModel$$Parcelable.read(parcel, identityCollection));
                }
            }
            String storeId = parcel.readString();
            String street = parcel.readString();
            String zipCode = parcel.readString();
            // The model can only be built after every field is read, which is why the reservation
            // holds its slot in the meantime.
            model = StoreDisplayModel.create(city, latitude, longitude, openingDays, storeId, street, zipCode);
            // Fills the reservation and maps the written key, so later references in this parcel
            // resolve to this instance.
            identityCollection.put(reservation, model);
            identityCollection.put(identity, model);
        }
        return model;
    }

}
