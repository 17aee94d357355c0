/*
 * Wraps a BottomNavigationModel so it can be written to and read back from an Android Parcel,
 * carrying its item id and fragment class. The static write and read methods share an
 * IdentityCollection that maps each instance to an integer key, so an instance met again in the
 * same pass is written as its key alone and restored as the same object. writeToParcel and CREATOR
 * each start with a new collection, so identity holds only within one write or one read. read must
 * consume values in exactly the order write emits them: key, item id, then the serializable class.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BottomNavigationModel$$Parcelable implements Parcelable, ParcelWrapper<BottomNavigationModel> {

	/**
	 * The wrapped model, set once by the constructor and handed back by getParcel.
	 */
	private BottomNavigationModel bottomNavigationModel$$0;
	public static final BottomNavigationModelCreator CREATOR = new BottomNavigationModelCreator();

	public BottomNavigationModel$$Parcelable(BottomNavigationModel bottomNavigationModel$$2) {
		bottomNavigationModel$$0 = bottomNavigationModel$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(bottomNavigationModel$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Always writes a key first; when getKey returns -1 the instance is unseen, so put assigns a
	 * new key and the two fields follow, otherwise only the existing key is written. Writing the
	 * same model twice into one collection yields key, id, class, then just the key.
	 */
	public static void write(BottomNavigationModel bottomNavigationModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$1) {
		int identity$$0 = identity$$1.getKey(bottomNavigationModel$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identity$$1.put(bottomNavigationModel$$1));
			parcel$$1.writeInt(bottomNavigationModel$$1.getItemId());
			parcel$$1.writeSerializable(bottomNavigationModel$$1.getFragmentClass());
		}
	}

	@Override
	public BottomNavigationModel getParcel() {
		return bottomNavigationModel$$0;
	}

	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	/**
	 * Reads the key and returns the instance already stored under it, or builds a new one from the
	 * following id and class values.
	 */
	public static BottomNavigationModel read(Parcel parcel$$3, IdentityCollection identity$$3) {
		int identity$$2 = parcel$$3.readInt();
		BottomNavigationModel bottomNavigationModel$$3;
		if (identity$$3.containsKey(identity$$2)) {
			// A reserved key belongs to an object still being built, so reaching it again means a
			// reference cycle that cannot be resolved.
			if (identity$$3.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			bottomNavigationModel$$3 = (BottomNavigationModel) identity$$3.get(identity$$2);
		} else {
			// The slot is reserved and filled before the fields are read, so a later reference to
			// the same key finds this instance.
			int identity$$4 = identity$$3.reserve();
			bottomNavigationModel$$3 = new BottomNavigationModel();
			identity$$3.put(identity$$4, bottomNavigationModel$$3);
			bottomNavigationModel$$3.setItemId(parcel$$3.readInt());
			// readSerializable returns a Serializable, so it is cast back to the raw Class type
			// the setter takes.
			bottomNavigationModel$$3.setFragmentClass((Class) parcel$$3.readSerializable());
		}
		return bottomNavigationModel$$3;
	}

	public static final class BottomNavigationModelCreator implements Parcelable.Creator<BottomNavigationModel$$Parcelable> {
		@Override
		public BottomNavigationModel$$Parcelable createFromParcel(Parcel parcel$$2) {
			// Each unparcel starts a new identity collection, matching the new one used by
			// writeToParcel.
			return new BottomNavigationModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public BottomNavigationModel$$Parcelable[] newArray(int size) {
			return new BottomNavigationModel$$Parcelable[size];
		}
	}
}
