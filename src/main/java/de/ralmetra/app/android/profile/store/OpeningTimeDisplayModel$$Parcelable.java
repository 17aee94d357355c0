/*
 * Wraps an OpeningTimeDisplayModel as an Android Parcelable using Parceler's identity scheme.
 * write emits an integer key and, the first time an instance is seen, its from and to strings.
 * read reverses this and reuses an already-built instance when a key recurs. Both directions share
 * one IdentityCollection per top-level write or read, and the strings must be read in the order
 * they were written.
 */
package de.ralmetra.app.android.profile.store;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpeningTimeDisplayModel$$Parcelable
    implements Parcelable, ParcelWrapper<OpeningTimeDisplayModel> {

    /**
     * The model handed out by getParcel and written by writeToParcel.
     */
    private OpeningTimeDisplayModel openingTimeDisplayModel;

    public OpeningTimeDisplayModel$$Parcelable(OpeningTimeDisplayModel model) {
        openingTimeDisplayModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(openingTimeDisplayModel, parcel, flags, new IdentityCollection());
    }

    public static void write(OpeningTimeDisplayModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means this instance has not been written yet in this pass. Otherwise only
        // its earlier key is written, so a repeated reference costs a single int.
        int identity = identityCollection.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next key. The key goes before the fields so read can register the
            // instance under the same number.
            parcel.writeInt(identityCollection.put(model));
            // Field order here, from then to, must match the two readString calls in read;
            // swapping either side swaps the times.
            parcel.writeString(model.from());
            parcel.writeString(model.to());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OpeningTimeDisplayModel getParcel() {
        return openingTimeDisplayModel;
    }

    public static final Parcelable.Creator<OpeningTimeDisplayModel$$Parcelable> CREATOR = new Parcelable.Creator<OpeningTimeDisplayModel$$Parcelable>() {

        @Override
        public OpeningTimeDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh IdentityCollection, because keys only mean
            // something inside the parcel they were written to.
            return new OpeningTimeDisplayModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OpeningTimeDisplayModel$$Parcelable[] newArray(int size) {
            return new OpeningTimeDisplayModel$$Parcelable[size];
        }

    };

    public static OpeningTimeDisplayModel read(Parcel parcel, IdentityCollection identityCollection) {
        OpeningTimeDisplayModel model;
        int identity = parcel.readInt();
        // A known key means the instance was already built earlier in this parcel. A reserved key
        // means it is still being built and something refers back into it.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            model = (OpeningTimeDisplayModel) identityCollection.get(identity);
        } else {
            // reserve a slot before reading so instance loops can be detected
            int reservation = identityCollection.reserve();
            // Java evaluates arguments left to right, so the first string read becomes from and
            // the second becomes to, matching write.
            model = OpeningTimeDisplayModel.create(parcel.readString(), parcel.readString());
            // This fills the reservation and also maps the written key, so later references to
            // either key resolve to this instance.
            identityCollection.put(reservation, model);
            identityCollection.put(identity, model);
        }
        return model;
    }

}
