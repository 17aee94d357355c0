package de.ralmetra.app.android.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.splash.SplashData$$Parcelable;
import de.ralmetra.app.android.webservices.model.Gender;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes only splash data, password, gender, mail, password visibility and babywelt expiry date.
 * Names, zip, birth date, interests, newsletter interests and tracked position come back with the
 * defaults of new RegistrationDisplayModel().
 */
public class RegistrationDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<RegistrationDisplayModel> {

    public static final Parcelable.Creator<RegistrationDisplayModel$$Parcelable> CREATOR
            = new Parcelable.Creator<RegistrationDisplayModel$$Parcelable>() {
        @Override
        public RegistrationDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
            return new RegistrationDisplayModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RegistrationDisplayModel$$Parcelable[] newArray(int size) {
            return new RegistrationDisplayModel$$Parcelable[size];
        }
    };
    private RegistrationDisplayModel registrationDisplayModel;

    public RegistrationDisplayModel$$Parcelable(RegistrationDisplayModel model) {
        this.registrationDisplayModel = model;
    }

    /**
     * Fields are read in exactly the order write() writes them. Changing one side without the
     * other misreads every value that follows.
     */
    public static RegistrationDisplayModel read(Parcel parcel, IdentityCollection identities) {
        int id = parcel.readInt();
        if (identities.containsKey(id)) {
            if (identities.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue."
                        + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RegistrationDisplayModel) identities.get(id);
        }
        int reservedKey = identities.reserve();
        RegistrationDisplayModel model = new RegistrationDisplayModel();
        identities.put(reservedKey, model);
        model.setSplashData(SplashData$$Parcelable.read(parcel, identities));
        model.setPassword(parcel.readString());
        String genderName = parcel.readString();
        // Gender travels by enum constant name, not by getValue, so renaming a Gender constant
        // breaks restoring earlier parcels.
        model.setGender(genderName == null ? null : Enum.valueOf(Gender.class, genderName));
        model.setMail(parcel.readString());
        // The boolean is stored as an int, 1 for true and 0 for false.
        model.setPasswordVisible(parcel.readInt() == 1);
        model.setBabyweltExpiryDate((Date) parcel.readSerializable());
        identities.put(id, model);
        return model;
    }

    public static void write(RegistrationDisplayModel model,
                             Parcel parcel, int flags, IdentityCollection identities) {
        int id = identities.getKey(model);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identities.put(model));
            SplashData$$Parcelable.write(model.getSplashData(), parcel, flags, identities);
            parcel.writeString(model.getPassword());
            Gender gender = model.getGender();
            parcel.writeString(gender == null ? null : gender.name());
            parcel.writeString(model.getMail());
            parcel.writeInt(model.isPasswordVisible() ? 1 : 0);
            parcel.writeSerializable(model.getBabyweltExpiryDate());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(registrationDisplayModel, parcel, flags, new IdentityCollection());
    }

    @Override
    public RegistrationDisplayModel getParcel() {
        return registrationDisplayModel;
    }

}
