/*
 * Parcelable wrapper that serializes part of a RegistrationViewModel: gender, password, mail,
 * password visibility and deep link data. The IdentityCollection writes each instance once per
 * parcel; a later reference to the same object writes only its integer id, and read resolves that
 * id back to the same instance. read must consume values in exactly the order write produces them.
 * Names, zip, birthday and interests are not carried.
 */
package de.ralmetra.app.android.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.webservices.model.Gender;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegistrationViewModel$$Parcelable implements Parcelable, ParcelWrapper<RegistrationViewModel>
{
	public static final Creator<RegistrationViewModel$$Parcelable> CREATOR = new Creator<RegistrationViewModel$$Parcelable>() {
		@Override
		public RegistrationViewModel$$Parcelable createFromParcel(Parcel parcel) {
			// Each parcel gets a fresh IdentityCollection, so ids only have meaning within one
			// parcel.
			return new RegistrationViewModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public RegistrationViewModel$$Parcelable[] newArray(int size) {
			return new RegistrationViewModel$$Parcelable[size];
		}
	};
	private RegistrationViewModel registrationViewModel;

	@SuppressWarnings ( "UnusedDeclaration" )
	public RegistrationViewModel$$Parcelable(RegistrationViewModel registrationViewModel)
	{
		this.registrationViewModel = registrationViewModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(registrationViewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(RegistrationViewModel injectionViewModel, Parcel parcel, int flags, IdentityCollection identityCollection)
	{
		// -1 means this instance is not yet in this parcel; for an instance already written, only
		// its id is written again.
		int identity = identityCollection.getKey(injectionViewModel);
		if (identity != -1)
		{
			parcel.writeInt(identity);
		} else
		{
			// The new id is written before the fields, so read sees it first and can register the
			// instance before reading them.
			parcel.writeInt(identityCollection.put(injectionViewModel));
			Gender gender = injectionViewModel.getGender();
			// Gender travels as its enum name, and null stays null. At read time the name must
			// match a Gender constant, or Enum.valueOf throws IllegalArgumentException.
			parcel.writeString(gender == null ? null : gender.name());
			parcel.writeString(injectionViewModel.getPassword());
			parcel.writeString(injectionViewModel.getMail());
			// The boolean travels as 1 or 0, and read treats only 1 as true.
			parcel.writeInt(injectionViewModel.isPasswordVisible() ? 1 : 0);
			parcel.writeParcelable(injectionViewModel.getDeepLinkData(), flags);
		}
	}

	@Override
	public int describeContents()
	{
		// No flags are reported; the written contents hold no file descriptors.
		return 0;
	}

	@Override
	public RegistrationViewModel getParcel()
	{
		return registrationViewModel;
	}

	public static RegistrationViewModel read(Parcel parcel, IdentityCollection identityCollection)
	{
		// Every record starts with an identity, whether the full data follows or not.
		int identity = parcel.readInt();
		RegistrationViewModel injectionViewModel;
		if (identityCollection.containsKey(identity))
		{
			// A reserved id without a finished instance means the object refers to itself while it
			// is still being built.
			if (identityCollection.isReserved(identity))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			injectionViewModel = identityCollection.get(identity);
		} else
		{
			// The id is reserved and the empty instance registered before its fields are read, so
			// a reference to it inside the data resolves to this instance.
			int id = identityCollection.reserve();
			injectionViewModel = new RegistrationViewModel();
			identityCollection.put(id, injectionViewModel);
			String gender = parcel.readString();
			// setGender also calls fireChangedListener on the new model.
			injectionViewModel.setGender(gender == null ? null : Enum.valueOf(Gender.class, gender));
			injectionViewModel.setPassword(parcel.readString());
			injectionViewModel.setMail(parcel.readString());
			injectionViewModel.setPasswordVisible(parcel.readInt() == 1);
			// This class's loader is used to unmarshal the Uri.
			injectionViewModel.setDeepLinkData((Uri) parcel.readParcelable(RegistrationViewModel$$Parcelable.class.getClassLoader()));
		}
		return injectionViewModel;
	}
}
