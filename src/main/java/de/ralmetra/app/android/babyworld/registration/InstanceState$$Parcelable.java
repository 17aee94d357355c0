/*
 * Wraps an InstanceState as a Parcelable and writes its parts in a fixed order: an identity int,
 * the child state, the address state, the filledInitially flag and the addressFoundMessageSeen
 * flag. An IdentityCollection gives each object an int id. An object met a second time is written
 * as its id alone and read back as the same instance. read must consume values in exactly the
 * order write produces them.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.babyworld.ChildInstanceState;
import de.ralmetra.app.android.babyworld.ChildInstanceState$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstanceState$$Parcelable implements Parcelable, ParcelWrapper<de.ralmetra.app.android.babyworld.registration.InstanceState> {

	private de.ralmetra.app.android.babyworld.registration.InstanceState instanceState;

	public InstanceState$$Parcelable(de.ralmetra.app.android.babyworld.registration.InstanceState instanceState) {
		this.instanceState = instanceState;
	}

	@Override
	public de.ralmetra.app.android.babyworld.registration.InstanceState getParcel() {
		return instanceState;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(instanceState, parcel, flags, new IdentityCollection());
	}

	public static void write(de.ralmetra.app.android.babyworld.registration.InstanceState object, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means this object has not been written yet. For a known object only its key is
		// written, and the fields are skipped.
		int identity = identityMap.getKey(object);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The newly assigned id goes out before the fields; read uses it as the key for the
			// rebuilt object.
			parcel.writeInt(identityMap.put(object));
			de.ralmetra.app.android.babyworld.ChildInstanceState childInstanceState = object.getChildInstanceState();
			de.ralmetra.app.android.babyworld.ChildInstanceState$$Parcelable.write(childInstanceState, parcel, flags, identityMap);
			de.ralmetra.app.android.babyworld.registration.AddressInstanceState addressInstanceState = object.getAddressInstanceState();
			AddressInstanceState$$Parcelable.write(addressInstanceState, parcel, flags, identityMap);
			// The booleans are stored as the ints 1 and 0; read treats only 1 as true.
			parcel.writeInt(object.isFilledInitially() ? 1 : 0);
			parcel.writeInt(object.isAddressFoundMessageSeen() ? 1 : 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<InstanceState$$Parcelable> CREATOR = new Parcelable.Creator<InstanceState$$Parcelable>() {
		@Override
		public InstanceState$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read starts with a fresh identity map, so ids only have meaning
			// within one parcel.
			return new InstanceState$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public InstanceState$$Parcelable[] newArray(int size) {
			return new InstanceState$$Parcelable[size];
		}
	};

	public static de.ralmetra.app.android.babyworld.registration.InstanceState read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known id returns the instance already built and reads no further fields, matching the
		// id-only branch of write.
		if (identityMap.containsKey(identity)) {
			// A reserved id belongs to an object still being built further up this call chain, so
			// no finished instance exists to return.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.ralmetra.app.android.babyworld.registration.InstanceState) identityMap.get(identity);
		}
		// The slot is reserved before the nested states are read, so a nested reference back to
		// this object is caught as a loop.
		int reservedKey = identityMap.reserve();
		de.ralmetra.app.android.babyworld.ChildInstanceState childInstanceState = ChildInstanceState$$Parcelable.read(parcel, identityMap);
		de.ralmetra.app.android.babyworld.registration.AddressInstanceState addressInstanceState = AddressInstanceState$$Parcelable.read(parcel, identityMap);
		boolean fill = parcel.readInt() == 1;
		boolean addr = parcel.readInt() == 1;
		de.ralmetra.app.android.babyworld.registration.InstanceState instanceState = new de.ralmetra.app.android.babyworld.registration.InstanceState(childInstanceState, addressInstanceState, fill, addr);
		// The reserved slot is filled, and the object is also stored under the id read from the
		// parcel, so later references to that id resolve to this instance.
		identityMap.put(reservedKey, instanceState);
		identityMap.put(identity, instanceState);
		return instanceState;
	}

}
