/*
 * Parceler wrapper that moves a ChildEntity through an Android Parcel. write emits an identity key
 * followed by the fields in a fixed order, and read must consume them in exactly that order. The
 * shared IdentityCollection makes an entity met a second time go out as its key alone, and it is
 * read back as the same instance. CREATOR begins each read with a new collection, and
 * writeToParcel begins each write with a new one.
 */
package de.ralmetra.app.android.business.persistence.account;

import de.ralmetra.app.android.models.account.Child;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.web.profile.models.ChildWebEntity;
import de.ralmetra.app.android.web.sharedmodels.Gender;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChildEntity$$Parcelable implements Parcelable, ParcelWrapper<ChildEntity> {

	public static final Parcelable.Creator<ChildEntity$$Parcelable> CREATOR = new Parcelable.Creator<ChildEntity$$Parcelable>() {
		@Override
		public ChildEntity$$Parcelable createFromParcel(Parcel input) {
			// A new IdentityCollection per parcel keeps keys from earlier parcels from being
			// matched.
			return new ChildEntity$$Parcelable(read(input, new IdentityCollection()));
		}

		@Override
		public ChildEntity$$Parcelable[] newArray(int size) {
			return new ChildEntity$$Parcelable[size];
		}
	};
	private ChildEntity childEntity;

	public ChildEntity$$Parcelable(ChildEntity entity) {
		childEntity = entity;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(childEntity, parcel, flags, new IdentityCollection());
	}

	public static void write(ChildEntity entity, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// A key other than -1 means this entity was already written in this parcel, so only its
		// key is emitted.
		int mappedId = identityCollection.getKey(entity);
		if (mappedId != -1) {
			parcel.writeInt(mappedId);
			return;
		}
		// put registers the entity and returns its new key, which is written first so that read
		// can recognise later references to it.
		parcel.writeInt(identityCollection.put(entity));
		parcel.writeString(entity.getFirstName());
		Gender gender = entity.getGender();
		// Enums travel by constant name, and null travels as a null string.
		parcel.writeString(gender == null ? null : gender.name());
		// Both isShowBanner and getIsShowBanner read the same field, so the flag is written twice.
		// read consumes both slots, which keeps the two in step.
		parcel.writeInt(entity.isShowBanner() ? 1 : 0);
		Child.EditStatus editStatus = entity.getEditStatus();
		parcel.writeString(editStatus == null ? null : editStatus.name());
		parcel.writeLong(entity.getUserProfileId());
		parcel.writeInt(entity.getIsShowBanner() ? 1 : 0);
		parcel.writeInt(entity.getChildId());
		// A null primaryId becomes the marker -1 with no long after it; otherwise the marker is 1
		// followed by the value.
		if (entity.getPrimaryId() == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeLong(entity.getPrimaryId().longValue());
		}
		// The birth date is written with Java serialization; a null date is allowed.
		parcel.writeSerializable(entity.getBirthDate());
	}

	public static ChildEntity read(Parcel parcel, IdentityCollection identityCollection) {
		int id = parcel.readInt();
		// The key is already known: a reserved entry means the entity is still being built, so
		// there is a reference loop. Otherwise the cached instance is returned.
		if (identityCollection.containsKey(id)) {
			if (identityCollection.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ChildEntity) identityCollection.get(id);
		}
		// The new entity is registered before its fields are read, so any nested reference to it
		// resolves to this instance.
		int index = identityCollection.reserve();
		ChildEntity entity = new ChildEntity();
		identityCollection.put(index, entity);
		entity.setFirstName(parcel.readString());
		String genderName = parcel.readString();
		entity.setGender(genderName == null ? null : (Gender) Enum.valueOf(Gender.class, genderName));
		entity.setShowBanner(parcel.readInt() == 1);
		String editStatusName = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException if the name is not a constant of the
		// reading app's enum.
		entity.setEditStatus(editStatusName == null ? null : (Child.EditStatus) Enum.valueOf(Child.EditStatus.class, editStatusName));
		entity.setUserProfileId(parcel.readLong());
		entity.setIsShowBanner(parcel.readInt() == 1);
		entity.setChildId(parcel.readInt());
		// The marker is read first and the long only when the marker is not negative. Example: 1
		// then 42 gives primaryId 42; -1 gives null and reads no long.
		entity.setPrimaryId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
		entity.setBirthDate((Date) parcel.readSerializable());
		// Also registers the entity under the key read from the parcel, which later
		// back-references in the same parcel use.
		identityCollection.put(id, entity);
		return entity;
	}

	@Override
	public ChildEntity getParcel() {
		return childEntity;
	}

}
