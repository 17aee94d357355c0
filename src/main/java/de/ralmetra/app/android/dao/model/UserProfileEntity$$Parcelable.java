/*
 * Flattens a UserProfileEntity into an Android Parcel and rebuilds it from one. It uses Parceler's
 * IdentityCollection so that an object reached twice is written once and is later referred to by
 * its integer key. writeToParcel and CREATOR each start a fresh collection. The static write and
 * read take a collection passed in, so StoreEntity$$Parcelable shares it for the nested regular
 * store. read must consume values in exactly the order write produces them; reordering either side
 * shifts every later field.
 */
package de.ralmetra.app.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserProfileEntity$$Parcelable implements Parcelable, ParcelWrapper<UserProfileEntity> {

  /**
   * Profile wrapped by this parcelable, held as given and returned unchanged by getParcel.
   */
  private UserProfileEntity userProfileEntity;

  public UserProfileEntity$$Parcelable(UserProfileEntity entity) {
    userProfileEntity = entity;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(userProfileEntity, parcel, flags, new IdentityCollection());
  }

  public static void write(UserProfileEntity entity, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // An entity already in the collection is written as its key alone. A result of -1 means this
    // is the first visit, so the new key from put is written and all the fields follow it.
    int identity = identityMap.getKey(entity);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(entity));
      parcel.writeString(entity.getLastName());
      parcel.writeString(entity.getZipCode());
      parcel.writeString(entity.getGender());
      parcel.writeString(entity.getAccountType());
      parcel.writeLong(entity.getRegularStoreId());
      parcel.writeFloat(entity.getAmountSaved());
      parcel.writeSerializable(entity.getBabyweltExpiryDate());
      // The store goes through its own writer with the same identity collection, so a store shared
      // with other objects in this parcel is written once. getRegularStore may query the DAO when
      // the store is not yet resolved for regularStoreId.
      StoreEntity$$Parcelable.write(entity.getRegularStore(), parcel, flags, identityMap);
      parcel.writeString(entity.getFirstName());
      parcel.writeInt(entity.getRedeemedCoupons());
      parcel.writeInt(entity.getIsBabyweltUser() ? 1 : 0);
      parcel.writeSerializable(entity.getDayOfBirth());
      parcel.writeInt(entity.getFeatureToggles());
      // The nullable id uses a marker int: -1 for null, otherwise 1 followed by the long.
      if (entity.getId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(entity.getId());
      }
      // The list is written as its size, or -1 for null, then each element with its own null
      // marker; for example [3, null] becomes 2, 1, 3, -1.
      if (entity.getInterests() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(entity.getInterests().size());
        for (Integer integer : entity.getInterests()) {
          if (integer == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(1);
            parcel.writeInt(integer);
          }
        }
      }
      // Email is the last value; billing addresses and children are not written, so a profile
      // built by read has them null.
      parcel.writeString(entity.getEmail());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UserProfileEntity getParcel() {
    return userProfileEntity;
  }

  public static final Parcelable.Creator<UserProfileEntity$$Parcelable> CREATOR = new Parcelable.Creator<UserProfileEntity$$Parcelable>() {
    @Override
    public UserProfileEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new UserProfileEntity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public UserProfileEntity$$Parcelable[] newArray(int size) {
      return new UserProfileEntity$$Parcelable[size];
    }
  };

  public static UserProfileEntity read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the collection means this profile was decoded earlier in the same parcel. A
    // key that is still only reserved means the profile is being built further up the call stack,
    // which is reported as a loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UserProfileEntity) identityMap.get(identity);
    }
    // The empty entity is registered before its fields are read, so a nested read that refers back
    // to it gets this same instance.
    int key = identityMap.reserve();
    UserProfileEntity entity = new UserProfileEntity();
    identityMap.put(key, entity);
    entity.setLastName(parcel.readString());
    entity.setZipCode(parcel.readString());
    entity.setGender(parcel.readString());
    entity.setAccountType(parcel.readString());
    entity.setRegularStoreId(parcel.readLong());
    entity.setAmountSaved(parcel.readFloat());
    entity.setBabyweltExpiryDate((Date) parcel.readSerializable());
    entity.setRegularStore(StoreEntity$$Parcelable.read(parcel, identityMap));
    entity.setFirstName(parcel.readString());
    entity.setRedeemedCoupons(parcel.readInt());
    entity.setIsBabyweltUser(parcel.readInt() == 1);
    entity.setDayOfBirth((Date) parcel.readSerializable());
    entity.setFeatureToggles(parcel.readInt());
    // Reads the marker first; a negative marker skips the long, matching the write side.
    entity.setId(parcel.readInt() < 0 ? null : parcel.readLong());
    int size = parcel.readInt();
    // A size of -1 gives a null list, and the loop below then runs zero times.
    ArrayList<Integer> list = size < 0 ? null : new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      Integer integer;
      if (parcel.readInt() < 0) {
        integer = null;
      } else {
        integer = parcel.readInt();
      }
      list.add(integer);
    }
    entity.setInterests(list);
    entity.setEmail(parcel.readString());
    // Also records the entity under the key written in the parcel, so later references to that key
    // resolve to this instance.
    identityMap.put(identity, entity);
    return entity;
  }

}
