/*
 * Writes a UserProfile into an Android Parcel and rebuilds it with the same keyed scheme as the
 * Store writer: the first time an instance is seen, a new key and every field are written, and a
 * repeat writes only the key. Both Store references go through Store's writer with the shared
 * IdentityCollection, so if storeWeb and regularStore are one instance it is written once and read
 * back as one instance. The field order in write and read must match exactly.
 */
package de.ralmetra.app.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserProfile$$Parcelable
    implements Parcelable,
        ParcelWrapper<UserProfile>
{
    private UserProfile userProfile;
    public static final UserProfileCreator CREATOR = new UserProfileCreator();

    public UserProfile$$Parcelable(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        UserProfile$$Parcelable.write(userProfile, parcel, i, new IdentityCollection());
    }

    public static void write(UserProfile userProfile, Parcel parcel, int i, IdentityCollection identitySet) {
        // -1 means not yet written; any other value is a back reference, and nothing else is
        // written.
        int key = identitySet.getKey(userProfile);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identitySet.put(userProfile));
            parcel.writeString(userProfile.getZipCode());
            parcel.writeString(userProfile.getLastName());
            parcel.writeString(userProfile.getGender());
            parcel.writeString(userProfile.getAccountType());
            // getStoreWeb returns the field as it is, while getRegularStore below may load from
            // the database and throws DaoException when the profile has no DAO session.
            Store$$Parcelable.write(userProfile.getStoreWeb(), parcel, i, identitySet);
            // Restored before regularStore on read; setRegularStore then overwrites it with the
            // store's own primary id.
            parcel.writeLong(userProfile.getRegularStoreId());
            parcel.writeFloat(userProfile.getAmountSaved());
            Store$$Parcelable.write(userProfile.getRegularStore(), parcel, i, identitySet);
            parcel.writeString(userProfile.getFirstName());
            parcel.writeInt(userProfile.getRedeemedCoupons());
            // The boolean is written as 1 or 0; read treats only 1 as true.
            parcel.writeInt((userProfile.getIsBabyweltUser())?1:0);
            parcel.writeSerializable(userProfile.getDayOfBirth());
            // Nullable id: -1 alone for null, otherwise 1 followed by the long.
            if (userProfile.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(userProfile.getId().longValue());
            }
            // A list of nullable integers: its size, or -1 for a null list, then a flag and value
            // per element, so [3, null] writes 2, 1, 3, -1.
            if (userProfile.getInterests() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(userProfile.getInterests().size());
                Iterator iterator = userProfile.getInterests().iterator();
                while (iterator.hasNext()) {
                    Integer integer = (Integer)iterator.next();
                    if (integer == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer.intValue());
                    }
                }
            }
            parcel.writeString(userProfile.getEmail());
        }
    }

    @Override
    public UserProfile getParcel() {
        return this.userProfile;
    }

    public static UserProfile read(Parcel parcel, IdentityCollection identitySet) {
        int i = parcel.readInt();
        Object object;
        if (identitySet.containsKey(i)) {
            // A reserved key belongs to an instance whose fields are still being read, so Parceler
            // stops with an instance-loop error.
            if (identitySet.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            object = (UserProfile)identitySet.get(i);
        } else {
            // The new profile is stored under its key before its fields are read, so nested reads
            // can refer back to it.
            int key = identitySet.reserve();
            UserProfile userProfile = new UserProfile();
            identitySet.put(key, userProfile);
            userProfile.setZipCode(parcel.readString());
            userProfile.setLastName(parcel.readString());
            userProfile.setGender(parcel.readString());
            userProfile.setAccountType(parcel.readString());
            userProfile.setStoreWeb(Store$$Parcelable.read(parcel, identitySet));
            userProfile.setRegularStoreId(parcel.readLong());
            userProfile.setAmountSaved(parcel.readFloat());
            // Goes through setRegularStore, which marks the store as resolved, so getRegularStore
            // later returns it without a query.
            userProfile.setRegularStore(Store$$Parcelable.read(parcel, identitySet));
            userProfile.setFirstName(parcel.readString());
            userProfile.setRedeemedCoupons(parcel.readInt());
            userProfile.setIsBabyweltUser((parcel.readInt() == 1));
            userProfile.setDayOfBirth((Date)parcel.readSerializable());
            userProfile.setId((parcel.readInt() < 0)?null:Long.valueOf(parcel.readLong()));
            int size = parcel.readInt();
            ArrayList<Integer> arraylist = null;
            if (size >= 0) {
                arraylist = new ArrayList<>(size);
                for (int index = 0; index<size; index = index+1) {
                    // A negative flag gives null and reads no value; otherwise the next int is the
                    // element.
                    arraylist.add((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
                }
            }
            userProfile.setInterests(arraylist);
            userProfile.setEmail(parcel.readString());
            object = userProfile;
        }
        return (UserProfile)object;
    }

    public static final class UserProfileCreator implements Parcelable.Creator<UserProfile$$Parcelable> {
        @Override
        public UserProfile$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new UserProfile$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public UserProfile$$Parcelable[] newArray(int size) {
            return new UserProfile$$Parcelable[size];
        }
    }
}
