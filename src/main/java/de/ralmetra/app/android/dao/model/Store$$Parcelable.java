/*
 * Flattens a Store into an Android Parcel and rebuilds it, using Parceler's IdentityCollection so
 * that an instance reached twice within one parcel is written once and afterwards referenced only
 * by its key. write emits a key and then, the first time an instance is seen, its fields in a
 * fixed order, and read consumes them in exactly that order, so any change to one method needs the
 * same change in the other. Only openingDaysWeb and the scalar fields are written; the DAO session
 * and the database-backed opening days are not, so a rebuilt Store is detached.
 */
package de.ralmetra.app.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Store$$Parcelable
    implements Parcelable,
        ParcelWrapper<Store>
{
    private Store store;
    /**
     * Android looks up this public static field by name to recreate the wrapper from a parcel.
     */
    public static final StoreCreator CREATOR = new StoreCreator();

    public Store$$Parcelable(Store store) {
        this.store = store;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Store$$Parcelable.write(store, parcel, i, new IdentityCollection());
    }

    public static void write(Store store, Parcel parcel, int i, IdentityCollection identitySet) {
        // getKey returns -1 for an instance not yet written; for any other value only the key is
        // written, and read hands back the instance it already built.
        int key = identitySet.getKey(store);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identitySet.put(store));
            // A null list is marked by size -1, while an empty list writes 0, so read can tell the
            // two apart; each element goes through OpeningDay's writer with the same identitySet.
            if (store.getOpeningDaysWeb() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.getOpeningDaysWeb().size());
                Iterator iterator = store.getOpeningDaysWeb().iterator();
                while (iterator.hasNext()) {
                    OpeningDay openingday = (OpeningDay)iterator.next();
                    OpeningDay$$Parcelable.write(openingday, parcel, i, identitySet);
                }
            }
            parcel.writeString(store.getZipCode());
            parcel.writeString(store.getCity());
            parcel.writeString(store.getStreet());
            // Nullable numbers use a flag int: -1 means null with no value following, and 1 means
            // the value comes next, so latitude 52.5 writes 1 and then 52.5.
            if (store.getLatitude() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(store.getLatitude().doubleValue());
            }
            if (store.getPrimaryId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(store.getPrimaryId().longValue());
            }
            parcel.writeString(store.getStoreId());
            if (store.getLongitude() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(store.getLongitude().doubleValue());
            }
        }
    }

    @Override
    public Store getParcel() {
        return this.store;
    }

    public static Store read(Parcel parcel, IdentityCollection identitySet) {
        int i = parcel.readInt();
        Object object;
        // A key already present means a back reference; if it is only reserved, that instance is
        // still being read, which Parceler treats as a loop it cannot resolve.
        if (identitySet.containsKey(i)) {
            if (identitySet.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            object = (Store)identitySet.get(i);
        } else {
            // Reserving the key and storing the empty Store before its fields are read lets nested
            // readers resolve references back to it.
            int key = identitySet.reserve();
            Store store = new Store();
            identitySet.put(key, store);
            int size = parcel.readInt();
            ArrayList<OpeningDay> openingdaywebs = null;
            if (size >= 0) {
                openingdaywebs = new ArrayList<>(size);
                for (int index = 0; index<size; index = index+1) {
                    openingdaywebs.add(OpeningDay$$Parcelable.read(parcel, identitySet));
                }
            }
            store.setOpeningDaysWeb(openingdaywebs);
            store.setZipCode(parcel.readString());
            store.setCity(parcel.readString());
            store.setStreet(parcel.readString());
            // A negative flag yields null without consuming a value; otherwise the double that
            // follows is read.
            store.setLatitude((parcel.readInt() < 0)?null:Double.valueOf(parcel.readDouble()));
            store.setPrimaryId((parcel.readInt() < 0)?null:Long.valueOf(parcel.readLong()));
            store.setStoreId(parcel.readString());
            store.setLongitude((parcel.readInt() < 0)?null:Double.valueOf(parcel.readDouble()));
            object = store;
        }
        return (Store)object;
    }

    public static final class StoreCreator implements Parcelable.Creator<Store$$Parcelable> {
        @Override
        public Store$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each parcel gets its own identity table, matching writeToParcel.
            return new Store$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Store$$Parcelable[] newArray(int size) {
            return new Store$$Parcelable[size];
        }
    }
}
