/*
 * Parceler wrapper that writes a RegistrationDisplayModel into an Android Parcel and rebuilds it
 * from one. read and write must visit fields in exactly the same order, because a Parcel carries
 * no field names. An IdentityCollection gives each model an id, so a model met again within one
 * pass is written as its id alone and read back as the same instance.
 */
package de.ralmetra.app.android.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.splash.SplashData$$Parcelable;
import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterests;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes splash data, password, gender, mail, password visibility, babywelt expiry date, names,
 * birth date, zip, interests and newsletter interests. Tracked position comes back with the
 * default of new RegistrationDisplayModel().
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
     * Reads the leading id first: a known id returns the earlier instance, and a reserved but
     * unfilled id means a loop and throws. Otherwise it reserves a key, registers the new model
     * under it before reading the nested splash data, and stores the model under the parcel id
     * once it is complete.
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
        // The no-arg constructor supplies an empty NewsletterInterests object, whose four flags
        // the reads below set in place.
        RegistrationDisplayModel model = new RegistrationDisplayModel();
        identities.put(reservedKey, model);
        model.setSplashData(SplashData$$Parcelable.read(parcel, identities));
        model.setPassword(parcel.readString());
        String genderName = parcel.readString();
        // Gender travels as the enum constant name and is restored with Enum.valueOf.
        model.setGender(genderName == null ? null : Enum.valueOf(Gender.class, genderName));
        model.setMail(parcel.readString());
        model.setPasswordVisible(parcel.readInt() == 1);
        model.setBabyweltExpiryDate((Date) parcel.readSerializable());
        model.setFirstName(parcel.readString());
        model.setSecondName(parcel.readString());
        model.setDayOfBirth((Date) parcel.readSerializable());
        model.setZip(parcel.readString());
        // A null list is written as -1. Otherwise the size comes first, then for each entry either
        // -1 for null or 1 followed by the value; for example, [3, null] is read as 2, 1, 3, -1.
        int interestsSize = parcel.readInt();
        List<Integer> interests = interestsSize < 0 ? null : new ArrayList<Integer>(interestsSize);
        for (int i = 0; i < interestsSize; i++) {
            interests.add(parcel.readInt() < 0 ? null : parcel.readInt());
        }
        model.setInterests(interests);
        NewsletterInterests newsletterInterests = model.getNewsletterInterests();
        newsletterInterests.setBeauty(parcel.readInt() == 1);
        newsletterInterests.setFamily(parcel.readInt() == 1);
        newsletterInterests.setOffers(parcel.readInt() == 1);
        newsletterInterests.setPhoto(parcel.readInt() == 1);
        identities.put(id, model);
        return model;
    }

    public static void write(RegistrationDisplayModel model,
                             Parcel parcel, int flags, IdentityCollection identities) {
        // An id other than -1 means this model was already written in this pass, so only its id
        // goes out; otherwise the newly assigned id comes before all the fields.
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
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.isPasswordVisible() ? 1 : 0);
            // Dates go through writeSerializable, so null is allowed, and read casts them back to
            // Date.
            parcel.writeSerializable(model.getBabyweltExpiryDate());
            parcel.writeString(model.getFirstName());
            parcel.writeString(model.getSecondName());
            parcel.writeSerializable(model.getDayOfBirth());
            parcel.writeString(model.getZip());
            if (model.getInterests() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getInterests().size());
                for (Integer interest : model.getInterests()) {
                    if (interest == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(interest);
                    }
                }
            }
            // The model always holds a newsletter interests object; its four flags are written as
            // ints, 1 for true and 0 for false.
            NewsletterInterests newsletterInterests = model.getNewsletterInterests();
            parcel.writeInt(newsletterInterests.isBeauty() ? 1 : 0);
            parcel.writeInt(newsletterInterests.isFamily() ? 1 : 0);
            parcel.writeInt(newsletterInterests.isOffers() ? 1 : 0);
            parcel.writeInt(newsletterInterests.isPhoto() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new IdentityCollection, so ids are shared only within one write.
        write(registrationDisplayModel, parcel, flags, new IdentityCollection());
    }

    @Override
    public RegistrationDisplayModel getParcel() {
        return registrationDisplayModel;
    }

}
