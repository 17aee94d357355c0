/*
 * Wraps a UserProfileEntity so it can travel through an Android Parcel. Android rebuilds the
 * wrapper through CREATOR, which calls read, and writeToParcel calls write; each starts a fresh
 * IdentityCollection, so identity keys only hold within one parcel. write and read handle the
 * fields in exactly the same order, and the nested regular store is handed to
 * StoreEntity$$Parcelable with the same identity map. An instance already seen is written only as
 * its key, and read hands back the instance it cached under that key.
 */
package de.ralmetra.app.android.business.persistence.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserProfileEntity$$Parcelable implements Parcelable, ParcelWrapper<de.ralmetra.app.android.business.persistence.account.UserProfileEntity> {

    private de.ralmetra.app.android.business.persistence.account.UserProfileEntity userProfileEntity;

    /**
     * Each createFromParcel call gets its own identity map, so keys from one parcel never match
     * instances from another.
     */
    public static final Parcelable.Creator<de.ralmetra.app.android.business.persistence.account.UserProfileEntity$$Parcelable> CREATOR = new Parcelable.Creator<de.ralmetra.app.android.business.persistence.account.UserProfileEntity$$Parcelable>() {
        @Override
        public de.ralmetra.app.android.business.persistence.account.UserProfileEntity$$Parcelable createFromParcel(Parcel in) {
            return new de.ralmetra.app.android.business.persistence.account.UserProfileEntity$$Parcelable(de.ralmetra.app.android.business.persistence.account.UserProfileEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public de.ralmetra.app.android.business.persistence.account.UserProfileEntity$$Parcelable[] newArray(int size) {
            return new de.ralmetra.app.android.business.persistence.account.UserProfileEntity$$Parcelable[size];
        }
    };

    public UserProfileEntity$$Parcelable(de.ralmetra.app.android.business.persistence.account.UserProfileEntity userProfileEntity) {
        this.userProfileEntity = userProfileEntity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        de.ralmetra.app.android.business.persistence.account.UserProfileEntity$$Parcelable.write(userProfileEntity, parcel, flags, new IdentityCollection());
    }

    public static void write(de.ralmetra.app.android.business.persistence.account.UserProfileEntity userProfileEntity, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for a profile not yet written in this parcel; otherwise only its key is
        // written, so a shared or cyclic reference is not serialized twice.
        int identity = identityMap.getKey(userProfileEntity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key comes first so that read can register the new instance before it reads any
            // field.
            parcel.writeInt(identityMap.put(userProfileEntity));
            parcel.writeString(userProfileEntity.getLastName());
            parcel.writeString(userProfileEntity.getZipCode());
            parcel.writeString(userProfileEntity.getGender());
            parcel.writeString(userProfileEntity.getAccountType());
            // The order of the writes from here on is the wire format; read must consume them in
            // the same order, or every later field is misread.
            parcel.writeLong(userProfileEntity.getRegularStoreId());
            parcel.writeFloat(userProfileEntity.getAmountSaved());
            parcel.writeSerializable(userProfileEntity.getBabyweltExpiryDate());
            // The store is written inline with the same identity map, so a store reached twice in
            // one parcel is written once.
            de.ralmetra.app.android.business.persistence.store.StoreEntity$$Parcelable.write(userProfileEntity.getRegularStore(), parcel, flags, identityMap);
            parcel.writeString(userProfileEntity.getFirstName());
            parcel.writeInt(userProfileEntity.getRedeemedCoupons());
            // The boolean goes out as 1 or 0; read treats only 1 as true.
            parcel.writeInt(userProfileEntity.getIsBabyweltUser() ? 1 : 0);
            parcel.writeSerializable(userProfileEntity.getDayOfBirth());
            parcel.writeInt(userProfileEntity.getFeatureToggles());
            // A nullable Long becomes a marker and a value, e.g. null writes just -1, while 42
            // writes 1 and then 42L.
            if (userProfileEntity.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(userProfileEntity.getId());
            }
            // A null list writes -1; otherwise the size, then a marker and value per element, e.g.
            // [3, null] writes 2, 1, 3, -1.
            if (userProfileEntity.getInterests() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(userProfileEntity.getInterests().size());
                for (java.lang.Integer interest : userProfileEntity.getInterests()) {
                    if (interest == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(interest);
                    }
                }
            }
            parcel.writeString(userProfileEntity.getEmail());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.ralmetra.app.android.business.persistence.account.UserProfileEntity getParcel() {
        return userProfileEntity;
    }

    public static de.ralmetra.app.android.business.persistence.account.UserProfileEntity read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map is either a finished instance, which is returned, or a
        // reservation for one still being built, which means a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.ralmetra.app.android.business.persistence.account.UserProfileEntity) identityMap.get(identity);
        }
        // The new profile is registered under a reserved key before its fields are read, so nested
        // reads that point back to it can find it.
        int reservation = identityMap.reserve();
        de.ralmetra.app.android.business.persistence.account.UserProfileEntity userProfileEntity = new UserProfileEntity();
        identityMap.put(reservation, userProfileEntity);
        userProfileEntity.setLastName(parcel.readString());
        userProfileEntity.setZipCode(parcel.readString());
        userProfileEntity.setGender(parcel.readString());
        userProfileEntity.setAccountType(parcel.readString());
        java.lang.Long id = null;
        // The reads follow the same order as write; a change to one side must be mirrored on the
        // other.
        userProfileEntity.setRegularStoreId(parcel.readLong());
        userProfileEntity.setAmountSaved(parcel.readFloat());
        userProfileEntity.setBabyweltExpiryDate((java.util.Date) parcel.readSerializable());
        // setRegularStore throws DaoException if this yields null, and it replaces the store id
        // read two steps earlier with the store's own id.
        userProfileEntity.setRegularStore(de.ralmetra.app.android.business.persistence.store.StoreEntity$$Parcelable.read(parcel, identityMap));
        userProfileEntity.setFirstName(parcel.readString());
        userProfileEntity.setRedeemedCoupons(parcel.readInt());
        // Any value other than 1 reads as false.
        userProfileEntity.setIsBabyweltUser(parcel.readInt() == 1);
        userProfileEntity.setDayOfBirth((java.util.Date) parcel.readSerializable());
        userProfileEntity.setFeatureToggles(parcel.readInt());
        // A negative marker means null and no long follows; otherwise the long is read next.
        id = parcel.readInt() < 0 ? null : parcel.readLong();
        userProfileEntity.setId(id);
        int size = parcel.readInt();
        // A negative size restores a null list; otherwise the size fixes how many marker and value
        // pairs follow.
        java.util.ArrayList<java.lang.Integer> list = size < 0 ? null : new java.util.ArrayList<java.lang.Integer>(size);
        if (list != null) {
            for (int i = 0; i < size; i++) {
                java.lang.Integer interest;
                interest = parcel.readInt() < 0 ? null : parcel.readInt();
                list.add(interest);
            }
        }
        userProfileEntity.setInterests(list);
        userProfileEntity.setEmail(parcel.readString());
        // The profile is stored again under the key read from the parcel, so later references in
        // this parcel that carry that key get this instance.
        identityMap.put(identity, userProfileEntity);
        return userProfileEntity;
    }
}
