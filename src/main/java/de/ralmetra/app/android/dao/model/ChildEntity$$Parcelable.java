/*
 * Wraps a ChildEntity so Android can pass it through a Parcel, writing and reading its fields in
 * one fixed order. write records each entity in an IdentityCollection, and for an entity it has
 * seen before it emits only that entity's identity number. read mirrors this and returns the
 * instance already built for a known number. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so shared identities only span a single parcel operation.
 */
package de.ralmetra.app.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.webservices.model.profile.Child;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChildEntity$$Parcelable implements Parcelable, ParcelWrapper<ChildEntity> {

    public static final Creator<ChildEntity$$Parcelable> CREATOR = new Creator<ChildEntity$$Parcelable>() {

        @Override
        public ChildEntity$$Parcelable createFromParcel(final Parcel parcel) {
            return new ChildEntity$$Parcelable(ChildEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ChildEntity$$Parcelable[] newArray(final int size) {
            return new ChildEntity$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    private ChildEntity childEntity;

    public ChildEntity$$Parcelable(final ChildEntity entity) {
        childEntity = entity;
    }

    @Override
    public ChildEntity getParcel() {
        return childEntity;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(childEntity, parcel, flags, new IdentityCollection());
    }

    public static ChildEntity read(final Parcel parcel, final IdentityCollection identityCollection) {
        // The leading int is the identity number written by write. A number already present means
        // this entity was built earlier in the same read; a number still reserved means it is
        // being built right now, which is reported as a loop.
        final int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChildEntity) identityCollection.get(id);
        }

        final ChildEntity childEntity;
        // A slot is reserved and filled with the new instance before its fields are read; at the
        // end the entity is also stored under its own identity number.
        final int reserve = identityCollection.reserve();
        childEntity = new ChildEntity();
        identityCollection.put(reserve, childEntity);

        childEntity.setFirstName(parcel.readString());
        // Enums travel as their name() strings, with a null string for a null value; valueOf
        // throws IllegalArgumentException for a name the enum does not define.
        String name = parcel.readString();
        childEntity.setGender(name == null ? null : Gender.valueOf(name));

        // Booleans travel as ints, with 1 meaning true.
        childEntity.setShowBanner(parcel.readInt() == 1);
        name = parcel.readString();
        childEntity.setEditStatus(name == null ? null : Child.EditStatus.valueOf(name));

        childEntity.setUserProfileId(parcel.readLong());
        // The flag is written twice, from isShowBanner() and from getIsShowBanner(). Both setters
        // set the same field, but this second int must still be read to keep the later fields
        // aligned.
        childEntity.setIsShowBanner(parcel.readInt() == 1);

        childEntity.setChildId(parcel.readInt());
        // A negative marker int stands for a null primaryId; otherwise a long follows. write puts
        // -1 for null, or 1 followed by the value.
        childEntity.setPrimaryId(parcel.readInt() < 0 ? null : parcel.readLong());

        childEntity.setBirthDate((Date) parcel.readSerializable());

        identityCollection.put(id, childEntity);
        return childEntity;
    }

    public static void write(final ChildEntity entity, final Parcel parcel, final int flags, final IdentityCollection identityCollection) {
        final int id = identityCollection.getKey(entity);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityCollection.put(entity));
            parcel.writeString(entity.getFirstName());
            final Gender gender = entity.getGender();
            parcel.writeString(gender == null ? null : gender.name());

            parcel.writeInt(entity.isShowBanner() ? 1 : 0);
            final Child.EditStatus editStatus = entity.getEditStatus();
            parcel.writeString(editStatus != null ? editStatus.name() : null);

            parcel.writeLong(entity.getUserProfileId());
            parcel.writeInt(entity.getIsShowBanner() ? 1 : 0);

            parcel.writeInt(entity.getChildId());
            if (entity.getPrimaryId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(entity.getPrimaryId());
            }

            // birthDate goes through Java serialization, which also carries a null Date.
            parcel.writeSerializable(entity.getBirthDate());
        }
    }
}
