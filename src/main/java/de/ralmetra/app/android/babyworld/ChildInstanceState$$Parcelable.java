/*
 * Writes a ChildInstanceState to an Android Parcel and reads it back. The layout is an identity
 * int, then the expectation name or null, the birth date as a Serializable, the gender name or
 * null, and the name string, and read must consume them in exactly that order. An
 * IdentityCollection tracks instances: one already written is stored as its identity alone, and
 * reading a known identity returns the cached object. A reserved identity met again while that
 * object is still being read means it refers to itself, and this aborts with an exception.
 */
package de.ralmetra.app.android.babyworld;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.webservices.model.Gender;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class ChildInstanceState$$Parcelable implements Parcelable, ParcelWrapper<de.ralmetra.app.android.babyworld.ChildInstanceState>
{
	public static final Parcelable.Creator<ChildInstanceState$$Parcelable> CREATOR = new Parcelable.Creator<ChildInstanceState$$Parcelable>()
	{
		public ChildInstanceState$$Parcelable createFromParcel(Parcel parcel)
		{
			// Each top-level parcel starts with a fresh IdentityCollection, so identities are only
			// meaningful inside one parcel.
			return new ChildInstanceState$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public ChildInstanceState$$Parcelable[] newArray(int size)
		{
			return new ChildInstanceState$$Parcelable[size];
		}
	};
	private ChildInstanceState childInstanceState;

	public ChildInstanceState$$Parcelable(ChildInstanceState state)
	{
		childInstanceState = state;
	}

	public static ChildInstanceState read(Parcel parcel, IdentityCollection identityCollection)
	{
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity))
		{
			if (identityCollection.isReserved(identity))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ChildInstanceState) identityCollection.get(identity);
		}
		// Reserved before the fields are read, so a nested read that reaches this identity is
		// detected as a loop rather than as a finished object.
		int reservedIdentity = identityCollection.reserve();
		String expectationName;
		ChildDisplayModel.Expectation expectation;

		if ((expectationName = parcel.readString()) == null)
		{
			expectation = null;
		}
		else
		{
			// A name with no matching constant makes Enum.valueOf throw an
			// IllegalArgumentException.
			expectation = (Enum.valueOf(de.ralmetra.app.android.babyworld.ChildDisplayModel.Expectation.class, expectationName));
		}

		Date birthDate = (Date) parcel.readSerializable();
		String genderName;
		Gender gender;

		if ((genderName = parcel.readString()) == null)
		{
			gender = null;
		}
		else
		{
			gender = (Enum.valueOf(de.ralmetra.app.android.webservices.model.Gender.class, genderName));
		}

		String name = parcel.readString();
		ChildInstanceState childInstanceState;

		childInstanceState = new ChildInstanceState(expectation, birthDate, gender, name);

		// Both the reserved slot and the written identity now point to the finished object.
		identityCollection.put(reservedIdentity, childInstanceState);
		identityCollection.put(identity, childInstanceState);

		return childInstanceState;
	}

	public static void write(ChildInstanceState state, Parcel parcel, int flags, IdentityCollection identityCollection)
	{
		int identity;

		// getKey returns -1 for an instance not yet written in this parcel.
		if ((identity = identityCollection.getKey(state)) != -1)
		{
			parcel.writeInt(identity);
		}
		else
		{
			// put assigns the new identity, which is written ahead of the fields just as read
			// expects.
			parcel.writeInt(identityCollection.put(state));

			Enum expectation;

			if ((expectation = state.getExpectation()) == null)
			{
				parcel.writeString(null);
			}
			else
			{
				parcel.writeString(((Enum) expectation).name());
			}

			java.io.Serializable birthDate;

			if ((birthDate = (java.io.Serializable) state.getBirthDate()) == null)
			{
				parcel.writeSerializable(null);
			}
			else
			{
				parcel.writeSerializable((java.io.Serializable) birthDate);
			}

			Enum gender;

			if ((gender = state.getGender()) == null)
			{
				parcel.writeString(null);
			}
			else
			{
				parcel.writeString(((Enum) gender).name());
			}

			parcel.writeString((java.lang.String) state.getName());
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(childInstanceState, parcel, flags, new IdentityCollection());
	}

	@Override
	public ChildInstanceState getParcel()
	{
		return childInstanceState;
	}

	@Override
	public int describeContents()
	{
		// Zero means the parcel holds no file descriptors.
		return 0;
	}
}
