/*
 * Writes a SimpleChildInstanceState to an Android Parcel and reads it back by nesting the
 * ChildInstanceState wrapper: the outer identity comes first, followed by the inner state's own
 * identity and fields. The same IdentityCollection is passed through both levels, so one inner
 * instance met twice is written once and then read back as that one object. A reserved identity
 * met again during reading signals an instance loop and aborts with an exception.
 */
package de.ralmetra.app.android.babyworld;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class SimpleChildInstanceState$$Parcelable implements Parcelable, ParcelWrapper<SimpleChildInstanceState>
{
	public static final Parcelable.Creator<SimpleChildInstanceState$$Parcelable> CREATOR = new Parcelable.Creator<SimpleChildInstanceState$$Parcelable>()
	{
		public SimpleChildInstanceState$$Parcelable createFromParcel(Parcel parcel)
		{
			return new SimpleChildInstanceState$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public SimpleChildInstanceState$$Parcelable[] newArray(int size)
		{
			return new SimpleChildInstanceState$$Parcelable[size];
		}
	};
	private SimpleChildInstanceState simpleChildInstanceState;

	public SimpleChildInstanceState$$Parcelable(SimpleChildInstanceState state)
	{
		simpleChildInstanceState = state;
	}

	public static SimpleChildInstanceState read(Parcel parcel, IdentityCollection identityCollection)
	{
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity))
		{
			if (identityCollection.isReserved(identity))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (SimpleChildInstanceState) identityCollection.get(identity);
		}
		// The wrapper's slot is reserved before the inner state is read, so the inner read can
		// detect a loop back to this wrapper.
		int reservedIdentity = identityCollection.reserve();
		// Consumes exactly what ChildInstanceState$$Parcelable.write put after this wrapper's
		// identity.
		ChildInstanceState childInstanceState = ChildInstanceState$$Parcelable.read(parcel, identityCollection);

		SimpleChildInstanceState simpleChildInstanceState = new SimpleChildInstanceState(childInstanceState);
		identityCollection.put(reservedIdentity, simpleChildInstanceState);
		identityCollection.put(identity, simpleChildInstanceState);

		return simpleChildInstanceState;
	}

	public static void write(SimpleChildInstanceState state, Parcel parcel, int flags, IdentityCollection identityCollection)
	{
		int identity;

		// An instance already written in this parcel is stored only as its identity.
		if ((identity = identityCollection.getKey(state)) != -1)
		{
			parcel.writeInt(identity);
		}
		else
		{
			parcel.writeInt(identityCollection.put(state));

			// The inner state follows directly, sharing the collection so its identities do not
			// clash with the wrapper's.
			ChildInstanceState$$Parcelable.write(state.getChildInstanceState(), parcel, flags, identityCollection);
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// A fresh IdentityCollection is created per top-level write, matching the one CREATOR
		// creates for reading.
		write(simpleChildInstanceState, parcel, flags, new IdentityCollection());
	}

	@Override
	public SimpleChildInstanceState getParcel()
	{
		return simpleChildInstanceState;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
}
